/*
 * Text watcher for the fragment's two password fields, where mode picks the field. Mode 0 copies
 * the text into currentPassword and hides wrongPassword; any other mode copies it into newPassword
 * and hides emptyPassword. Only afterTextChanged does any work, and the other two callbacks and
 * the four private helpers have empty bodies. ChangePasswordSaver saves fragment.newPassword, so
 * this watcher is what keeps that value current.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lanlaria.passwordmanager.fragment.ChangePasswordFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordTextWatcher implements TextWatcher {
    public final int mode; // 0 = currentPassword, otherwise newPassword
    public final ChangePasswordFragment fragment;

    public PasswordTextWatcher(ChangePasswordFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    private final void prepareChange(int start, int before, int count, CharSequence sequence) {

    }

    private final void applyChange(int start, int before, int count, CharSequence sequence) {

    }

    private final void commitChange(int start, int before, int count, CharSequence sequence) {

    }

    private final void revertChange(int start, int before, int count, CharSequence sequence) {

    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch(mode) {
            case 0:
                // String.valueOf gives the text "null" for a null editable, so the field always
                // gets a non-null string.
                String password = String.valueOf(editable);
                fragment.currentPassword = password;
                View wrongPassword = fragment.wrongPassword;
                if (wrongPassword == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wrongPassword");
                    throw null;
                }
                // 8 is View.GONE, so a shown error disappears as soon as the field is edited and
                // takes no layout space.
                wrongPassword.setVisibility(8);
                break;
            default:
                // Any mode other than 0 updates the new-password state.
                String newPassword = String.valueOf(editable);
                fragment.newPassword = newPassword;
                View emptyPassword = fragment.emptyPassword;
                if (emptyPassword == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("emptyPassword");
                    throw null;
                }
                emptyPassword.setVisibility(8);
        }
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // Both cases are empty, so this callback does nothing in either mode.
        switch(mode) {
            case 0:

            default:

        }
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int before, int count) {
        // As in onTextChanged, neither mode acts before the change.
        switch(mode) {
            case 0:

            default:

        }
    }
}
