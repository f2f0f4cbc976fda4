package ui;

import app.ui.MessageDialogFragment;

/**
 * The subscribe dialog of the settings pages: the premium-features message titled with the name
 * of the locked feature (the same dialog the folder and security report screens show).
 */
public final class SubscribeDialog extends MessageDialogFragment {

    /** The form the fragment manager recreates the dialog with. */
    public SubscribeDialog() {
    }

    public SubscribeDialog(String featureName) {
        super(featureName);
    }
}
