/*
 * The coroutine body saves the settings collected by AzureStorageAccountLoginActivity, then closes
 * that screen with a success result. It first writes accountName to the activity's own preferences
 * under one key. It then writes the account name, key, account type spinner position, container
 * name and folder path into the encrypted preferences passed in. Finally it dismisses the progress
 * dialog and finishes the activity. There is no suspension point, so the whole body runs within a
 * single invokeSuspend call.
 */
package app.handlers;

import android.content.SharedPreferences;
import android.widget.Spinner;

import app.core.ActivityBinding;
import androidx.security.crypto.EncryptedSharedPreferences;
import app.ui.LoadingDialogFragment;

import com.lanlaria.passwordmanager.AzureStorageAccountLoginActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class SaveAzureSettingsCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final LoadingDialogFragment progress;
    public final SharedPreferences prefs;
    public final AzureStorageAccountLoginActivity activity;

    /**
     * The preferences arrive typed as EncryptedSharedPreferences and are kept as
     * SharedPreferences; create casts them back when it builds a copy.
     */
    public SaveAzureSettingsCoroutine(Continuation<Object> $completion,
                                      LoadingDialogFragment progress,
                                      EncryptedSharedPreferences prefs,
                                      AzureStorageAccountLoginActivity activity) {
        super(2, $completion);
        this.activity = activity;
        this.prefs = prefs;
        this.progress = progress;
    }

    /**
     * Builds a fresh instance for a new continuation, with the same captured dialog, preferences
     * and activity; the value argument is ignored.
     */
    public Continuation create(Object value,
                               Continuation<?> $completion) {
        return new SaveAzureSettingsCoroutine(
                (Continuation<Object>) $completion,
                progress, (EncryptedSharedPreferences) prefs,
                activity);
    }

    /**
     * invoke is how a coroutine builder starts the block: it creates a copy for the given scope
     * and continuation and runs its body with Unit as the resumed value.
     */
    public Object invoke(Object p1, Object p2) {
        return ((SaveAzureSettingsCoroutine) create((CoroutineScope) p1, (Continuation<?>) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    public Object invokeSuspend(Object $result) {
        // Rethrows if the resumed value is a failure result, before any preference is written.
        kotlin.ResultKt.throwOnFailure($result);

        AzureStorageAccountLoginActivity fragment = activity;

        SharedPreferences prefs_0 = fragment.preferences;
        if (prefs_0 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        } else {
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so finish below does not wait for the disk.
            prefs_0.edit()
                    .putString("AZURE_account_info",
                            fragment.accountName)
                    .apply();

            // binding is checked before the spinner is read from it.
            ActivityBinding binding = fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                // The account type is stored as the spinner's selected position, for example 0 for
                // its first entry, so its meaning depends on the order of the spinner's items.
                prefs.edit()
                        .putString("AZURE_STORAGE_ACCOUNT_NAME",
                                fragment.accountName)
                        .putString("AZURE_STORAGE_ACCOUNT_KEY",
                                fragment.accountKey)
                        .putInt("AZURE_STORAGE_ACCOUNT_TYPE",
                                ((Spinner) fragment.binding.accountTypeSpinner)
                                        .getSelectedItemPosition())
                        .putString("AZURE_STORAGE_ACCOUNT_CONTAINER_NAME",
                                fragment.containerName)
                        .putString("AZURE_STORAGE_ACCOUNT_FOLDER_PATH",
                                fragment.folderPath)
                        .apply();
                // The progress dialog is dismissed only after both edits are queued.
                progress
                        .dismiss();

                // -1 is Activity.RESULT_OK, so the caller receives a success result before the
                // activity closes.
                fragment.setResult(-1);
                fragment.finish();

                return Unit.INSTANCE;
            }
        }
    }
}
