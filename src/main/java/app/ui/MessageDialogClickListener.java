package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.lanlaria.passwordmanager.SubscribeActivity;

/**
 * Positive button of MessageDialogFragment, the premium prompt shown where a free user reaches a
 * premium feature (adding a folder and the like; its message is the premium-feature text).
 * Kind 2: OK opens the subscribe screen (SubscribeActivity, its purchase page).
 */
public final class MessageDialogClickListener implements DialogInterface.OnClickListener {
    public final MessageDialogFragment fragment;
    public final int kind;

    public MessageDialogClickListener(MessageDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only kind 2 is handled; any other kind throws on click instead of doing nothing.
        if (kind != 2) {
            throw new IllegalStateException("MessageDialogClickListener kind " + kind);
        }
        // Started from the fragment's context; the dialog closes by itself after the positive
        // button.
        fragment.startActivity(new Intent(fragment.requireContext(), SubscribeActivity.class));
    }
}
