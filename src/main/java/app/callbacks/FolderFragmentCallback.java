/*
 * Handles one of two emitted values for a folder screen, and the mode fixed at construction picks
 * the branch. In the list branch the folders are copied, sorted case-insensitively by name and
 * handed to the fragment's adapter, and then the loading, list and empty views are switched to
 * match. Both branches write straight into fields of the fragment. The list branch needs the
 * fragment's adapter and binding to be set already, or it throws
 * UninitializedPropertyAccessException.
 */
package app.callbacks;

import com.lanlaria.passwordmanager.fragment.FolderFragment;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import bindings.FolderBinding;
import app.items.FolderAdapter;
import app.vault.model2.FolderEntity;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class FolderFragmentCallback extends Lambda implements Function1 {
    public final int mode;
    public final FolderFragment fragment;

    public FolderFragmentCallback(FolderFragment fragment, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // Mode 0 receives the premium flag, any other mode receives the folder list
        switch (this.mode) {
            case 0:
                Boolean it = (Boolean) value;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                this.fragment.isPremiumUser = it.booleanValue();
                return Unit.INSTANCE;
            default:
                List<FolderEntity> folders = (List) value;
                Intrinsics.checkNotNullExpressionValue(folders, "folders");
                // toMutableList makes a new list, so the sort below reorders the fragment's copy
                // and not the list that was emitted.
                this.fragment.mFolders = CollectionsKt.toMutableList((java.util.Collection) folders);
                List<FolderEntity> list = this.fragment.mFolders;
                // Kind 0 compares names lowercased with Locale.ROOT, so "apple" goes before
                // "Banana"; a list of zero or one folders is left as is.
                if (list.size() > 1) {
                    CollectionsKt.sortWith(list, new SortComparator(0));
                }
                FolderAdapter folderAdapter = this.fragment.mAdapter;
                if (folderAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                List<FolderEntity> folders2 = this.fragment.mFolders;
                Intrinsics.checkNotNullParameter(folders2, "data");
                // The adapter now holds the same list object as mFolders, and notifyDataSetChanged
                // redraws every row.
                folderAdapter.folders = folders2;
                folderAdapter.notifyDataSetChanged();
                FolderBinding folderBinding = this.fragment.binding;
                if (folderBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // 8 is View.GONE and 0 is View.VISIBLE; the loading view is hidden whether or not
                // any folders arrived.
                folderBinding.loadingView.setVisibility(8);
                // Exactly one of the list and the empty view ends up visible: two folders show the
                // list, and zero folders show the empty view.
                if (!this.fragment.mFolders.isEmpty()) {
                    FolderBinding folderBinding2 = this.fragment.binding;
                    if (folderBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    folderBinding2.folderList.setVisibility(0);
                    FolderBinding folderBinding3 = this.fragment.binding;
                    if (folderBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    folderBinding3.emptyView.setVisibility(8);
                } else {
                    FolderBinding folderBinding4 = this.fragment.binding;
                    if (folderBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    folderBinding4.folderList.setVisibility(8);
                    FolderBinding folderBinding5 = this.fragment.binding;
                    if (folderBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    folderBinding5.emptyView.setVisibility(0);
                }
                return Unit.INSTANCE;
        }
    }
}
