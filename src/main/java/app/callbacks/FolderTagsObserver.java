package app.callbacks;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lanlaria.passwordmanager.MainActivity;

import java.util.ArrayList;
import java.util.List;

import app.vault.model2.Tag;
import app.viewmodel.ItemViewModel;
import kotlin.jvm.internal.Ref;
import views.ContentBinding;

/**
 * Body of MainActivity's observer of the current folder's tags (DispatchCallback kind 3, four
 * arguments): the tag list replaces the shared one, the pager gets one TagItemsFragment page per
 * tag, the tabs are rebuilt through DispatchCallback's tab configuration (name, icon, long-press
 * menu), the tag selected before stays selected when it is still there, and the loading layout
 * gives way to the pager. While the tabs are rebuilt the skip flag is set, so the tab listener
 * does not take the rebuild's own selection for the user's.
 */
public final class FolderTagsObserver {
    private FolderTagsObserver() {
    }

    public static void onFolderTags(MainActivity activity, Ref.ObjectRef folderTags, Ref.BooleanRef skipNextClick, List tags) {
        // A copy, so later changes to the observed list do not reach the pager. A null list is
        // taken as no tags.
        ArrayList<Tag> list = tags == null ? new ArrayList<>() : new ArrayList<>((List<Tag>) tags);
        ContentBinding content = activity.binding.q;
        TabLayout tabLayout = content.tabLayout;
        ViewPager2 viewPager = content.viewPager;
        ItemViewModel itemViewModel = new ViewModelProvider(activity).get(ItemViewModel.class);
        String selectedId = itemViewModel.selectedId;

        // Set before the adapter and mediator change, since attaching selects a tab. The finally
        // clears it even if the rebuild throws.
        skipNextClick.element = true;
        try {
            folderTags.element = list;
            // The mediator is kept in the pager's tag so the next call can detach it before
            // attaching a new one. Otherwise two mediators would drive the same tabs.
            Object previous = viewPager.getTag();
            if (previous instanceof TabLayoutMediator) {
                ((TabLayoutMediator) previous).detach();
            }
            viewPager.setAdapter(new TagPagerAdapter(activity, list));
            // Gets the holder rather than the list, so the tab configuration reads the list stored
            // just above.
            TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, new DispatchCallback(activity, 3, folderTags));
            mediator.attach();
            viewPager.setTag(mediator);
        } finally {
            skipNextClick.element = false;
        }

        // Falls back to the first tag when no tag has the selected id, or none was selected.
        int position = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getTagId().equals(selectedId)) {
                position = i;
                break;
            }
        }
        if (!list.isEmpty()) {
            itemViewModel.selectedId = list.get(position).getTagId();
            // Without smooth scroll, so the jump to the kept tag is not animated through the pages
            // between.
            viewPager.setCurrentItem(position, false);
        } else {
            // An empty folder clears the selection, so no id of a tag that is gone survives.
            itemViewModel.selectedId = null;
        }
        content.loadingLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
    }
}
