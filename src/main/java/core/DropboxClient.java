package core;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of the review screen (not a Dropbox client, despite its name): its two buttons.
 */
public final class DropboxClient {
    public final ConstraintLayout root;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;

    /**
     * The three views are kept exactly as passed and never looked up or checked here; the fields
     * are final, so a binding never changes its views.
     */
    public DropboxClient(ConstraintLayout root, MaterialButton firstButton, MaterialButton secondButton) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
}
