/*
 * Dialog button listener that forwards each click to one of two static CustomIconFragment handlers
 * chosen by index. Index 0 goes to openStorageSettings and any other value goes to
 * openCameraSettings, with the dialog and the pressed button passed through unchanged.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.lanlaria.passwordmanager.fragment.CustomIconFragment;

public final class CustomIconClickListener implements DialogInterface.OnClickListener {
    public final CustomIconFragment fragment;
    public final int index;

    public CustomIconClickListener(CustomIconFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(this.index) {
            case 0:
                CustomIconFragment.openStorageSettings(this.fragment, dialog, which);
                break;
            // Any index other than 0 lands here, not only 1.
            default:
                CustomIconFragment.openCameraSettings(this.fragment, dialog, which);
        }
    }
}
