/*
 * Text watcher for one field of the reset-password screen: after each edit it copies the whole
 * text into the activity and asks the activity to refresh its submit button. mMode 0 writes to
 * password and any other value writes to code; the before and on callbacks do nothing.
 */
package app.handlers;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanlaria.passwordmanager.ResetPasswordActivity;

public final class ResetPasswordWatcher implements TextWatcher {
    public final ResetPasswordActivity activity;
    public final int mMode;

    public ResetPasswordWatcher(ResetPasswordActivity resetPasswordActivity, int i) {
        this.mMode = i;
        this.activity = resetPasswordActivity;
    }

    private final void beforeNewPasswordChanged(int i, int i2, int i3, CharSequence charSequence) {}

    private final void onNewPasswordChanged(int i, int i2, int i3, CharSequence charSequence) {}

    private final void beforeConfirmPasswordChanged(int i, int i2, int i3, CharSequence charSequence) {}

    private final void onConfirmPasswordChanged(int i, int i2, int i3, CharSequence charSequence) {}

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int mode = this.mMode;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int mode = this.mMode;
    }

    /**
     * Only afterTextChanged acts, so the stored value is the complete text after the edit.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mMode) {
            case 0:
                String valueOf = String.valueOf(editable);
                ResetPasswordActivity resetPasswordActivity2 = this.activity;
                resetPasswordActivity2.password = valueOf;
                // The field is written before updateSubmitButton runs so that the button check
                // sees the new value; reversing the two would judge the previous text.
                ResetPasswordActivity.updateSubmitButton(resetPasswordActivity2);
                return;
            default:
                String valueOf2 = String.valueOf(editable);
                ResetPasswordActivity resetPasswordActivity3 = this.activity;
                resetPasswordActivity3.code = valueOf2;
                ResetPasswordActivity.updateSubmitButton(resetPasswordActivity3);
                return;
        }
    }
}
