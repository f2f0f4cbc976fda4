package C1;

import android.content.DialogInterface;

import com.lanlaria.passwordmanager.AddItemActivity;

import app.handlers.AddItemClickListener;

/**
 * Positive buttons of confirmation dialogs; the kind picks the screen. Kind 3: AddItemActivity's
 * "unsaved entry" dialog, whose Save runs the save button's action (AddItemClickListener kind 2:
 * writes the item and its tags, then finishes).
 */
public final class ConfirmDialogListener implements DialogInterface.OnClickListener {

    public final Object owner;
    public final int kind;

    public ConfirmDialogListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Other kinds do nothing on the positive button.
        if (kind == 3) {
            AddItemActivity activity = (AddItemActivity) owner;
            // Save runs the same action as the screen's save button, with no view passed.
            new AddItemClickListener(activity, 2).onClick(null);
        }
    }
}
