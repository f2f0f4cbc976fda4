package databinding;

import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of the change-recovery-e-mail screen: save button, e-mail and password inputs and
 * their two error labels.
 */
public final class ChangeEmailBinding {
    public final ConstraintLayout root;
    public final MaterialButton saveButton;
    public final EditText emailInput;
    public final TextInputEditText passwordInput;
    public final TextView invalidEmail;
    public final TextView wrongPassword;

    // The same views under the names FieldTextWatcher reads.
    public final TextView emailError;
    public final TextView passwordError;

    /**
     * Nothing is checked for null. The two TextView arguments share a type, so passing them in the
     * wrong order compiles but points each error at the wrong label.
     */
    public ChangeEmailBinding(ConstraintLayout root, MaterialButton saveButton, EditText emailInput,
            TextInputEditText passwordInput, TextView invalidEmail, TextView wrongPassword) {
        this.root = root;
        this.saveButton = saveButton;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.invalidEmail = invalidEmail;
        this.wrongPassword = wrongPassword;
        // The aliases hold the same labels, so changing either name's text or visibility changes
        // the same view.
        this.emailError = invalidEmail;
        this.passwordError = wrongPassword;
    }
}
