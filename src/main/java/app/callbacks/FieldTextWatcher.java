/*
 * Copies text typed into a change-email form into the owning fragment's fields and hides the
 * matching error message as soon as the user edits. Each instance watches one field, chosen by
 * type, and writes either typedPassword or typedEmail. Only afterTextChanged does work; the other
 * TextWatcher callbacks are empty. The fragment's binding must be set before any edit fires, or
 * the watcher throws.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import databinding.ChangeEmailBinding;

import com.lanlaria.passwordmanager.fragment.ChangeEmailFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FieldTextWatcher implements TextWatcher {

    // 0 watches the password field, any other value the e-mail field.
    public final int type;

    /**
     * The watcher writes directly into this fragment's fields, so the fragment reads the latest
     * text from its own state without querying the view.
     */
    public final ChangeEmailFragment fragment;

    public FieldTextWatcher(ChangeEmailFragment changeEmailFragment, int type) {
        this.type = type;
        this.fragment = changeEmailFragment;
    }

    private final void beforePasswordChanged(int i8, int i9, int i10, CharSequence charSequence) {
    }

    private final void beforeEmailChanged(int i8, int i9, int i10, CharSequence charSequence) {
    }

    private final void onPasswordChanged(int i8, int i9, int i10, CharSequence charSequence) {
    }

    private final void onEmailChanged(int i8, int i9, int i10, CharSequence charSequence) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.type) {
            case 0:
                {
                    // String.valueOf turns a null Editable into the text "null" rather than
                    // throwing.
                    String strValueOf = String.valueOf(editable);
                    ChangeEmailFragment changeEmailFragment = this.fragment;
                    // Stored as typed, with no trimming, so leading or trailing spaces stay part
                    // of the password.
                    changeEmailFragment.typedPassword = strValueOf;
                    ChangeEmailBinding changeEmailBinding = changeEmailFragment.binding;
                    if (changeEmailBinding != null) {
                        // 8 is View.GONE, which hides the password error and removes the space it
                        // took, once the field changes.
                        changeEmailBinding.passwordError.setVisibility(8);
                        return;
                    } else {
                        // binding is still null if an edit arrives before the fragment set it;
                        // this call throws, and the throw after it only ends the branch.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            default:
                {
                    String strValueOf = String.valueOf(editable);
                    ChangeEmailFragment changeEmailFragment = this.fragment;
                    changeEmailFragment.typedEmail = StringsKt.trim(strValueOf).toString();
                    ChangeEmailBinding changeEmailBinding = changeEmailFragment.binding;
                    if (changeEmailBinding != null) {
                        // Hides the e-mail error the same way the password branch hides its error.
                        changeEmailBinding.emailError.setVisibility(8);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i8, int i9, int i10) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i8, int i9, int i10) {
    }
}
