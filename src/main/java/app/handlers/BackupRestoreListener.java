package app.handlers;

import com.lanlaria.passwordmanager.SettingsActivity;
import com.google.android.gms.internal.ads.aa;

import callbacks.SuccessListener;
import results.BackupResult;
import results.ResultCallback;

/** Result and error callbacks for {@link SettingsActivity.BackupAndRestoreFragment}; the kind selects the handler. */
public final class BackupRestoreListener implements SuccessListener, ResultCallback {

    public final SettingsActivity.BackupAndRestoreFragment fragment;

    public final int kind;

    public BackupRestoreListener(SettingsActivity.BackupAndRestoreFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void handleResult(final Object _result) {
        // Kind 1 routes to the CSV result and kind 2 to the PDF result; every other value,
        // including 0, falls through to the JSON result.
        switch (kind) {
            case 2:
                SettingsActivity.BackupAndRestoreFragment.onPdfSaveResult(fragment, (BackupResult) _result);
                break;
            case 1:
                SettingsActivity.BackupAndRestoreFragment.onCsvSaveResult(fragment, (BackupResult) _result);
                break;
            default:
                SettingsActivity.BackupAndRestoreFragment.onJsonSaveResult(fragment, (BackupResult) _result);
                break;
        }
    }

    @Override
    public void handleError(final aa error) {
        SettingsActivity.BackupAndRestoreFragment.onAdWatched(fragment, error);
    }
}
