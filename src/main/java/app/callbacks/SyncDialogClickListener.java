/*
 * Dialog button listener for SyncFragment. Type 0 sends the click to confirmOverrideLocalSync and
 * any other type to confirmOverrideBackupSync, passing the dialog and which so the fragment can
 * tell which button was pressed.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.lanlaria.passwordmanager.fragment.SyncFragment;

public final class SyncDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final SyncFragment fragment;

    public SyncDialogClickListener(SyncFragment syncFragment, int type) {
        this.type = type;
        this.fragment = syncFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        SyncFragment syncFragment = this.fragment;
        switch (this.type) {
            case 0:
                SyncFragment.confirmOverrideLocalSync(syncFragment, dialogInterface, which);
                return;
            default:
                SyncFragment.confirmOverrideBackupSync(syncFragment, dialogInterface, which);
                return;
        }
    }
}
