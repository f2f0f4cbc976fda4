/*
 * Holds the reset-password screen's root layout, submit button and two inputs as final fields, set
 * once in the constructor.
 */
package databinding;

import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of the reset-password screen: its submit button, reset code and new password inputs.
 */
public final class ResetPasswordBinding {
    public final ConstraintLayout root;
    public final MaterialButton submitButton;
    public final EditText codeInput;
    public final TextInputEditText passwordInput;

    /**
     * Arguments map one to one onto the fields of the same name, and the class does no lookup or
     * checking of its own.
     */
    public ResetPasswordBinding(ConstraintLayout root, MaterialButton submitButton, EditText codeInput,
            TextInputEditText passwordInput) {
        this.root = root;
        this.submitButton = submitButton;
        this.codeInput = codeInput;
        this.passwordInput = passwordInput;
    }
}
