/*
 * Holds the sign-up screen's root layout and three views as final fields, set once in the
 * constructor. The class never inflates or finds views itself, so the caller must pass them.
 */
package databinding;

import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of the sign-up screen: its create button, master password and recovery e-mail inputs.
 */
public final class ActivitySignupBinding {
    public final ConstraintLayout root;
    public final MaterialButton button;
    public final TextInputEditText passwordInput;
    public final EditText recoveryEmail;

    /**
     * Each argument goes straight into the field of the same name, so passing two views in the
     * wrong order swaps them.
     */
    public ActivitySignupBinding(ConstraintLayout root, MaterialButton button, TextInputEditText passwordInput,
            EditText recoveryEmail) {
        this.root = root;
        this.button = button;
        this.passwordInput = passwordInput;
        this.recoveryEmail = recoveryEmail;
    }
}
