/*
 * Observer callback for CustomIconFragment, where type decides what the received value is. Type 0
 * takes a Boolean and stores it in isPremiumUser. Any other type takes the icon list and displays
 * it: it replaces the adapter's items, refreshes the list, hides the progress bar, and shows the
 * empty view only for an empty list. The adapter, progress bar and binding must already be set on
 * the fragment, or the checks throw.
 */
package app.callbacks;

import android.view.View;

import databinding.CustomIconBinding;
import app.items.IconAdapter;

import com.lanlaria.passwordmanager.fragment.CustomIconFragment;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class IconListObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int type;
    public final CustomIconFragment fragment;

    public IconListObserver(CustomIconFragment customIconFragment, int type) {
        super(1);
        this.type = type;
        this.fragment = customIconFragment;
    }

    @Override
    public final Object invoke(Object value) {
        int i = this.type;
        CustomIconFragment customIconFragment = this.fragment;
        switch (i) {
            case 0:
                Boolean bool = (Boolean) value;
                // A null Boolean fails this check, so isPremiumUser is never set from a missing
                // value.
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                customIconFragment.isPremiumUser = bool.booleanValue();
                return Unit.INSTANCE;
            default:
                List list = (List) value;
                IconAdapter iconAdapter = customIconFragment.mAdapter;
                Intrinsics.checkNotNull(iconAdapter);
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // The received list object itself becomes the adapter's items.
                // notifyDataSetChanged then redraws every row, since no per-item diff is computed.
                iconAdapter.items = list;
                iconAdapter.notifyDataSetChanged();
                View view = customIconFragment.progressBar;
                Intrinsics.checkNotNull(view);
                // 8 is View.GONE and 0 is View.VISIBLE; the progress bar is hidden whether or not
                // the list has entries.
                view.setVisibility(8);
                // For example, an empty list makes emptyView visible, while a list of three icons
                // hides it.
                if (list.isEmpty()) {
                    CustomIconBinding fragmentCustomIconBinding = customIconFragment.binding;
                    if (fragmentCustomIconBinding != null) {
                        fragmentCustomIconBinding.emptyView.setVisibility(0);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    CustomIconBinding fragmentCustomIconBinding2 = customIconFragment.binding;
                    if (fragmentCustomIconBinding2 != null) {
                        fragmentCustomIconBinding2.emptyView.setVisibility(8);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
