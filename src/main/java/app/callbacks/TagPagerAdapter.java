package app.callbacks;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import app.vault.model2.Tag;

/**
 * The home screen's pages: one TagItemsFragment per tag of the current folder, with the tag and
 * folder ids in its arguments ("tag_id", "folder_id"). Pages are keyed by tag id, so a page whose
 * tag is still there survives a refresh of the tag list.
 */
public final class TagPagerAdapter extends FragmentStateAdapter {
    public final List<Tag> tags;

    public TagPagerAdapter(FragmentActivity activity, List<Tag> tags) {
        super(activity);
        // The adapter keeps its own copy, so later changes to the caller's list do not shift pages
        // under it.
        this.tags = new ArrayList<>(tags);
    }

    @Override
    public Fragment createFragment(int position) {
        Tag tag = this.tags.get(position);
        Bundle arguments = new Bundle();
        // TagItemsFragment reads these two keys, so renaming them here breaks the page's lookup.
        arguments.putString("tag_id", tag.getTagId());
        arguments.putString("folder_id", tag.getFolderId());
        TagItemsFragment fragment = new TagItemsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return this.tags.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is derived from the tag id, so the same tag gets the same id after a refresh and
        // its page state is kept.
        return this.tags.get(position).getTagId().hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        // This must answer true for exactly the ids getItemId hands out, or pages for live tags
        // are dropped or stale ones kept.
        for (Tag tag : this.tags) {
            if (tag.getTagId().hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }
}
