/*
 * Serves the pager from the public fragments list: the page count is the list's size, and page n
 * is its n-th element.
 */
package items;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a fixed list of fragments; IconsActivity assigns fragments before setAdapter.
 */
public final class IconPagerAdapter extends FragmentStateAdapter {
    public List fragments = new ArrayList();

    public IconPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public final Fragment createFragment(int position) {
        // A position past the end throws IndexOutOfBoundsException, and an element that is not a
        // Fragment fails the cast.
        return (Fragment) this.fragments.get(position);
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }
}
