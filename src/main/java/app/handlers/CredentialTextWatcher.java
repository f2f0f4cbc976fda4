/*
 * Copies the text of one edit field into the matching field of AzureStorageAccountLoginActivity
 * after each change, then calls updateSaveButtonState so the activity can react to the new values.
 * Mode 0 writes accountName, 1 writes accountKey, 2 writes containerName and any other value
 * writes folderPath.
 */
package app.handlers;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanlaria.passwordmanager.AzureStorageAccountLoginActivity;

import java.util.Locale;

public final class CredentialTextWatcher implements TextWatcher {
    /**
     * Fixed at construction; each watcher instance is bound to one field for its whole life.
     */
    public final int mode;
    public final AzureStorageAccountLoginActivity activity;

    public CredentialTextWatcher(AzureStorageAccountLoginActivity activity,
                                 int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Only the finished text is used, so the before and during callbacks are left empty.
     */
    @Override
    public void beforeTextChanged(
            CharSequence s,
            int start, int count, int after) {}

    @Override
    public void onTextChanged(
            CharSequence s,
            int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // mode picks the field of the activity that the edited text goes to
        switch (mode) {
            case 0: {
                // String.valueOf with a null Editable gives the four-character text "null", not
                // null.
                var text = String.valueOf(s);

                activity.accountName = text;

                activity.updateSaveButtonState();
                break;
            }
            case 1: {
                var key = String.valueOf(
                        s);

                activity.accountKey = key;

                activity.updateSaveButtonState();
                break;
            }
            case 2: {
                // The container name is lower-cased with Locale.ROOT, so the result does not
                // depend on the device language. For example, "Backups" is stored as "backups".
                var container = String.valueOf(s)
                        .toLowerCase(Locale.ROOT);

                activity.containerName = container;

                activity.updateSaveButtonState();
                break;
            }
            default: {
                var folder = String.valueOf(s);

                activity.folderPath = folder;

                activity.updateSaveButtonState();
                break;
            }
        }
    }
}
