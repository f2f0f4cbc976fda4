package app.callbacks;

import android.view.View;

import app.databinding.FragmentCustomIconBinding;
import app.items.IconAdapter;

import com.lanlaria.passwordmanager.fragment.CustomIconFragment;

import java.util.List;

/**
 * Observer shared by the custom icon screen. Type 0 stores the premium flag, and any other type
 * replaces the adapter's icon list.
 */
public final class IconListObserver extends J6.j implements I6.l_2 {
    public final int type;
    public final CustomIconFragment fragment;

    public IconListObserver(CustomIconFragment customIconFragment, int type) {
        super(1);
        this.type = type;
        this.fragment = customIconFragment;
    }

    @Override
    public final Object g(Object value) {
        int i = this.type;
        CustomIconFragment customIconFragment = this.fragment;
        switch (i) {
            case 0:
                Boolean bool = (Boolean) value;
                J6.i_2.e(bool, "it");
                // A null value fails the check before unboxing.
                customIconFragment.isPremiumUser = bool.booleanValue();
                return w6.h_2.a;
            default:
                List list = (List) value;
                IconAdapter iconAdapter = customIconFragment.mAdapter;
                J6.i_2.c(iconAdapter);
                J6.i_2.e(list, "it");
                // The adapter takes this list as given.
                iconAdapter.items = list;
                iconAdapter.notifyDataSetChanged();
                // The spinner is hidden on every update, including an empty one.
                View view = customIconFragment.progressBar;
                J6.i_2.c(view);
                view.setVisibility(8);
                // The empty-state view is shown only when the list has no icons, and is hidden
                // again when icons arrive.
                if (list.isEmpty()) {
                    FragmentCustomIconBinding fragmentCustomIconBinding = customIconFragment.binding;
                    if (fragmentCustomIconBinding != null) {
                        fragmentCustomIconBinding.emptyView.setVisibility(0);
                    } else {
                        J6.i_2.l("binding");
                        throw null;
                    }
                } else {
                    FragmentCustomIconBinding fragmentCustomIconBinding2 = customIconFragment.binding;
                    if (fragmentCustomIconBinding2 != null) {
                        fragmentCustomIconBinding2.emptyView.setVisibility(8);
                    } else {
                        J6.i_2.l("binding");
                        throw null;
                    }
                }
                return w6.h_2.a;
        }
    }
}
