/*
 * Runs a short coroutine body for the sync screen that may flag the sync view model as needing a
 * password and then refreshes the screen. create builds a fresh instance that carries the same
 * password and fragment, and invoke runs that instance's body once and returns Unit.
 */
package app.callbacks;

import com.lanlaria.passwordmanager.fragment.SyncFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.sync.SyncStatus;
import kotlin.ResultKt;
import kotlin.Unit;

public final class PasswordSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String password;
    public final SyncFragment fragment;

    public PasswordSyncCoroutine(String password, SyncFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.password = password;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PasswordSyncCoroutine(this.password, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PasswordSyncCoroutine coroutine = (PasswordSyncCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result holds a failure, before any state is touched.
        ResultKt.throwOnFailure(result);
        // Without a password while connected, the sync has to ask for one
        if (this.password == null && this.fragment.isConnected()) {
            this.fragment.getSyncViewModel().state = SyncStatus.PASSWORD_REQUIRED;
        }
        // Runs on every path, so a non-null password or a lost connection still refreshes the UI,
        // with the state left unchanged.
        this.fragment.updateUI();
        return Unit.INSTANCE;
    }
}
