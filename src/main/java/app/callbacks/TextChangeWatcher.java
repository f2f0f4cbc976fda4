/*
 * Text watcher shared by three screens, where type selects both the owner's class and what happens
 * after each edit. Type 0 copies the text into SubscribeFragment.email and refreshes its subscribe
 * button. Type 1 hides SyncFragment's error view. Any other type hides the TextView held in
 * LoginActivity's binding. Only afterTextChanged acts; the other two callbacks return without
 * doing anything for every type.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import app.core.ParamHolder;
import app.databinding.FragmentSyncBinding;

import com.lanlaria.passwordmanager.LoginActivity;
import com.lanlaria.passwordmanager.fragment.SubscribeFragment;
import com.lanlaria.passwordmanager.fragment.SyncFragment;

public final class TextChangeWatcher implements TextWatcher {
    public final int type;
    public final Object owner;

    public TextChangeWatcher(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.type) {
            case 0:
                // String.valueOf turns a null Editable into the text "null" instead of throwing.
                String valueOf = String.valueOf(editable);
                SubscribeFragment subscribeFragment = (SubscribeFragment) this.owner;
                subscribeFragment.email = valueOf;
                // The email is stored before setSubscribeButton runs, so the button is updated
                // from the new text.
                subscribeFragment.setSubscribeButton();
                return;
            case 1:
                FragmentSyncBinding fragmentSyncBinding2 = ((SyncFragment) this.owner).binding;
                if (fragmentSyncBinding2 != null) {
                    // 8 is View.GONE. The error hides as soon as the user edits and stays hidden
                    // until other code shows it again.
                    fragmentSyncBinding2.errorView.setVisibility(8);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                ParamHolder paramHolder = ((LoginActivity) this.owner).binding;
                // Here owner must be a LoginActivity; its binding's extra field is cast to
                // TextView and set to GONE on every edit.
                if (paramHolder != null) {
                    ((TextView) paramHolder.extra).setVisibility(8);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.type) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.type) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }
}
