/*
 * Clears ItemViewModel.isEditable on the add/edit item screen each time the text of a watched
 * field settles, the same flag AddItemClickListener clears when it generates a password. All five
 * switch branches make the same assignment, so kind only tells instances apart and does not change
 * the outcome. The before- and during-change callbacks and the private helpers have empty bodies.
 */
package app.handlers;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanlaria.passwordmanager.AddItemActivity;

import app.viewmodel.ItemViewModel;
import kotlin.jvm.internal.Intrinsics;

/** Text watchers for {@link AddItemActivity} */
public final class AddItemTextWatcher implements TextWatcher {

    /**
     * Screen whose ItemViewModel receives the flag.
     */
    public final AddItemActivity activity;

    /**
     * Kept for the switch; because every branch is identical, any value, negative ones included,
     * behaves the same way.
     */
    public final int kind;

    public AddItemTextWatcher(AddItemActivity activity, int kind) {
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
     * Empty: nothing is done during a change; the only work is in afterTextChanged.
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // The flag is cleared once per change notification, so setting a field's text from code
        // clears it too.
        switch (kind) {
            case 0: {
                ItemViewModel itemViewModel = activity.itemViewModel;
                // Throws an UninitializedPropertyAccessException if text changes before the
                // activity has assigned its view model.
                if (itemViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemViewModel");
                    throw null;
                }
                itemViewModel.isEditable = false;
                break;
            }
            case 1: {
                ItemViewModel itemViewModel = activity.itemViewModel;
                if (itemViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemViewModel");
                    throw null;
                }
                itemViewModel.isEditable = false;
                break;
            }
            case 2: {
                ItemViewModel itemViewModel = activity.itemViewModel;
                if (itemViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemViewModel");
                    throw null;
                }
                itemViewModel.isEditable = false;
                break;
            }
            case 3: {
                ItemViewModel itemViewModel = activity.itemViewModel;
                if (itemViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemViewModel");
                    throw null;
                }
                itemViewModel.isEditable = false;
                break;
            }
            default: {
                ItemViewModel itemViewModel = activity.itemViewModel;
                if (itemViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemViewModel");
                    throw null;
                }
                itemViewModel.isEditable = false;
                break;
            }
        }
    }

    private final void beforeChangeFirst(int it, int before, int count, CharSequence s) {
    }

    private final void beforeChangeSecond(int it, int before, int count, CharSequence s) {
    }

    private final void beforeChangeThird(int it, int before, int count, CharSequence s) {
    }

    private final void beforeChangeFourth(int it, int before, int count, CharSequence s) {
    }

    private final void beforeChangeFifth(int it, int before, int count, CharSequence s) {
    }

    private final void onChangeFirst(int it, int count, int after, CharSequence s) {
    }

    private final void onChangeSecond(int it, int count, int after, CharSequence s) {
    }

    private final void onChangeThird(int it, int count, int after, CharSequence s) {
    }

    private final void onChangeFourth(int it, int count, int after, CharSequence s) {
    }

    private final void onChangeFifth(int it, int count, int after, CharSequence s) {
    }
}
