/*
 * Passes activity results and rewarded-ad callbacks for the backup and restore settings page to
 * static handlers on that fragment. For results, kind picks the handler: 2 goes to the PDF one, 1
 * to the CSV one, and any other value to the JSON one. The reward callback ignores kind.
 */
package app.handlers;

import com.lanlaria.passwordmanager.SettingsActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/** Result and error callbacks for {@link SettingsActivity.BackupAndRestoreFragment}; the kind selects the handler. */
public final class BackupRestoreListener implements ActivityResultCallback<ActivityResult>, OnUserEarnedRewardListener {

    public final SettingsActivity.BackupAndRestoreFragment fragment;

    /**
     * Used only by onActivityResult; kind 0 or 5 both reach the JSON handler.
     */
    public final int kind;

    public BackupRestoreListener(SettingsActivity.BackupAndRestoreFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(final ActivityResult _result) {
        switch (kind) {
            case 2:
                SettingsActivity.BackupAndRestoreFragment.onPdfSaveResult(fragment, _result);
                break;
            case 1:
                SettingsActivity.BackupAndRestoreFragment.onCsvSaveResult(fragment, _result);
                break;
            default:
                SettingsActivity.BackupAndRestoreFragment.onJsonSaveResult(fragment, _result);
                break;
        }
    }

    @Override
    public void onUserEarnedReward(final RewardItem error) {
        // The RewardItem is passed through unchanged, under the parameter name error.
        SettingsActivity.BackupAndRestoreFragment.onUserEarnedReward(fragment, error);
    }
}
