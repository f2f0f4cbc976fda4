/*
 * Routes a dialog button click to a handler chosen by an integer fixed at construction, so one
 * listener class serves dialogs across several fragments and activities. Most cases forward the
 * dialog and the clicked button index unchanged to a static method on the owning screen. One case
 * closes the dialog itself without calling screen code. Any value without its own case falls
 * through to the password generator confirmation handler.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.lanlaria.passwordmanager.AddItemActivity;
import com.lanlaria.passwordmanager.DetailActivity;
import com.lanlaria.passwordmanager.LoginActivity;
import com.lanlaria.passwordmanager.SettingsActivity;
import com.lanlaria.passwordmanager.fragment.ChangeEmailFragment;
import com.lanlaria.passwordmanager.fragment.CustomIconFragment;
import com.lanlaria.passwordmanager.fragment.SyncFragment;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    // Selects which dialog action runs on click.
    public final int type;

    /**
     * The value never changes after construction, so one instance always runs the same branch.
     */
    public DialogClickListener(int type) {
        this.type = type;
    }

    private final void ignoreClick(DialogInterface dialogInterface, int i8) {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i8) {
        // i8 is the index of the clicked button or item that DialogInterface reports, and it is
        // passed on to the handler untouched.
        switch (this.type) {
            case 0:
                ChangeEmailFragment.onDialogButtonClick(dialogInterface, i8);
                return;
            case 1:
                CustomIconFragment.dismissStorageRationale(dialogInterface, i8);
                return;
            case 2:
                CustomIconFragment.dismissCameraRationale(dialogInterface, i8);
                return;
            case 3:
                CustomIconFragment.ignoreDialogChoice(dialogInterface, i8);
                return;
            case 4:
                SyncFragment.onLocalDeleteCancel(dialogInterface, i8);
                return;
            case 5:
                SyncFragment.onRestoreDialogCancel(dialogInterface, i8);
                return;
            case 6:
                SyncFragment.onDeleteRemoteCancel(dialogInterface, i8);
                return;
            case 7:
                // Only this branch acts on the dialog directly, closing it without calling any
                // fragment or activity code.
                dialogInterface.dismiss();
                return;
            case 8:
                {
                    int defaultMode = AddItemActivity.DEFAULT_MODE;
                    return;
                }
            case 9:
                break;
            case 10:
                {
                    int defaultFlags = DetailActivity.DEFAULT_FLAGS;
                    break;
                }
            case 11:
                {
                    int flagNone = LoginActivity.flagNone;
                    return;
                }
            // Catches every value without its own case, for example 12 or -1, so any such code
            // still runs the password generator confirmation.
            default:
                SettingsActivity.PasswordGeneratorFragment.onDialogConfirm(dialogInterface, i8);
                return;
        }
    }
}
