package handlers;

import com.google.android.material.tabs.TabLayout;
import com.lanlaria.passwordmanager.MainActivity;

import java.util.List;

import app.vault.model2.Tag;
import app.viewmodel.ItemViewModel;
import kotlin.jvm.internal.Ref;

/**
 * MainActivity's tab listener: the selected tab's tag becomes the item view model's selected tag,
 * which the add button hands to AddItemActivity ("tag_id"). Selections made while the folder tags
 * observer rebuilds the tabs (skip flag set) are not taken as the user's choice.
 */
public final class TabSelectListener implements TabLayout.OnTabSelectedListener {
    public final MainActivity activity;
    public final Ref.BooleanRef skipNextClick;
    public final ItemViewModel itemViewModel;
    public final Ref.ObjectRef folderTags;

    public TabSelectListener(MainActivity activity, Ref.BooleanRef skipNextClick, ItemViewModel itemViewModel, Ref.ObjectRef folderTags) {
        this.activity = activity;
        this.skipNextClick = skipNextClick;
        this.itemViewModel = itemViewModel;
        this.folderTags = folderTags;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // While the tabs are rebuilt, programmatic selections are ignored, so the view model keeps
        // the tag the user chose.
        if (this.skipNextClick.element) {
            return;
        }
        // This is an unchecked cast, and every element must be a Tag; any other element throws
        // ClassCastException here.
        List tags = (List) this.folderTags.element;
        int position = tab.getPosition();
        // Before the tags are first set, or when there are more tabs than tags, the previous
        // selection stays.
        if (tags != null && position >= 0 && position < tags.size()) {
            this.itemViewModel.selectedId = ((Tag) tags.get(position)).getTagId();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
