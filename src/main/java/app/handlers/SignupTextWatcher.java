/*
 * Copies the signup password or email text into the activity after each change, then has the
 * activity recompute its button state.
 */
package app.handlers;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanlaria.passwordmanager.SignupActivity;

/** Text watchers for {@link SignupActivity} */
public final class SignupTextWatcher implements TextWatcher {

    public final SignupActivity activity;

    /**
     * Kind 0 watches the password field; any other value watches the email field.
     */
    public final int kind;

    public SignupTextWatcher(SignupActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Empty: nothing is done before a change.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Empty: only the settled text in afterTextChanged is used.
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (kind) {
            case 0: {
                // String.valueOf stores a null Editable as "null"; the field is assigned before
                // updateButtonState, so the check sees the new text.
                activity.password = String.valueOf(s);
                SignupActivity.updateButtonState(activity);
                break;
            }
            default: {
                // Same order for the email: store the text first, then recompute the button state.
                activity.email = String.valueOf(s);
                SignupActivity.updateButtonState(activity);
                break;
            }
        }
    }

    private final void beforeChangeFirst(int it, int before, int count, CharSequence s) {
    }

    private final void beforeChangeSecond(int it, int before, int count, CharSequence s) {
    }

    private final void onChangeFirst(int it, int before, int count, CharSequence s) {
    }

    private final void onChangeSecond(int it, int before, int count, CharSequence s) {
    }
}
