/*
 * Binds a tag to its items fragment by storing the tag's id and folder id as the fragment's
 * arguments under "tag_id" and "folder_id".
 */
package app.vault.model;

import app.callbacks.TagItemsFragment;

import app.vault.model2.Tag;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class TagFragmentHolder {
    public final Fragment fragment;

    public TagFragmentHolder(Tag tag, TagItemsFragment tagItemsFragment) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        this.fragment = tagItemsFragment;
        Bundle bundle = new Bundle();
        bundle.putString("tag_id", tag.getTagId());
        bundle.putString("folder_id", tag.getFolderId());
        // This replaces any arguments already set. AndroidX rejects setArguments once the
        // fragment's state is saved, so build this before the fragment is added.
        tagItemsFragment.setArguments(bundle);
    }

}
