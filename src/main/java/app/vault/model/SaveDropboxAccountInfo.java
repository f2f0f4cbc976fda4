/*
 * A coroutine body that looks up the current Dropbox account through the shared
 * ToolbarHelper.client and saves its email in SharedPreferences under DROPBOX_account_info. Each
 * invoke builds a fresh instance through create and runs invokeSuspend. invokeSuspend has no
 * suspension point, so the network call runs to completion on whichever dispatcher started the
 * coroutine. Any Throwable, checked or not, is rethrown unchanged.
 */
package app.vault.model;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import app.reflect.ToolbarHelper;

import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.users.FullAccount;
import com.dropbox.core.v2.users.DbxUserUsersRequests;

import android.content.SharedPreferences;

import com.dropbox.core.DbxApiException;
import com.dropbox.core.DbxWrappedException;

public final class SaveDropboxAccountInfo extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SharedPreferences preferences;

    public SaveDropboxAccountInfo(SharedPreferences sharedPreferences, Continuation continuation) {
        super(2, continuation);
        this.preferences = sharedPreferences;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveDropboxAccountInfo(preferences, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The CoroutineScope argument is cast but not kept. Only the continuation and the stored
        // preferences carry over into the new instance.
        return ((SaveDropboxAccountInfo) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Rethrows the failure if the coroutine is resumed with one, before any work starts.
            ResultKt.throwOnFailure(obj);
            DbxClientV2 dropboxClient = ToolbarHelper.client;
            if (dropboxClient == null) {
                throw new IllegalStateException("Client not initialized.".toString());
            }
            String accountInfo = null;
            DbxUserUsersRequests usersRequests = dropboxClient.users();
            FullAccount account;
            if (usersRequests != null) {
                try {
                    // Calls the current-account RPC with no argument.
                    account = usersRequests.getCurrentAccount();
                } catch (DbxApiException e) {
                    // API errors are rethrown as they are, so nothing is written to the
                    // preferences when the request fails.
                    throw e;
                }
            } else {
                // With no request object the account stays null, and the stored value becomes null
                // as well.
                account = null;
            }
            SharedPreferences.Editor edit = this.preferences.edit();
            if (account != null) {
                accountInfo = account.getEmail();
            }
            // Android treats a null value passed to putString like remove, so the key is cleared
            // when no email is known. apply writes the change asynchronously.
            edit.putString("DROPBOX_account_info", accountInfo).apply();
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so this rethrows the original Throwable without
        // wrapping it. The RuntimeException return type exists only so that callers can write
        // throw sneakyThrow(...); the method never returns.
        throw (T) thrown;
    }
}
