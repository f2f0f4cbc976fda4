package views;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of the welcome screen: its create and restore buttons and the logo frame.
 */
public final class ActivityWelcomeBinding {
    public final ConstraintLayout root;
    public final MaterialButton button;
    public final MaterialButton button1;
    public final FrameLayout frameLayout;

    /**
     * The binding only holds the views it is given and does no inflating or lookup itself.
     */
    public ActivityWelcomeBinding(ConstraintLayout root, MaterialButton button, MaterialButton button1,
            FrameLayout frameLayout) {
        this.root = root;
        this.button = button;
        this.button1 = button1;
        this.frameLayout = frameLayout;
    }
}
