/*
 * One dialog click handler serves many screens: the type fixed at construction picks which
 * confirmation runs, and owner and argument are cast to the types that case expects. Most cases
 * first record a SecurityEvent through the screen's CategoryViewModel, with names such as
 * "delete_folder" or "add_folder". Only then do they make the change through a folder, item or tag
 * view model, sometimes on a background IO coroutine. Only cases 0 and 3 pass which on; the other
 * cases act the same for whatever button fires this listener. Any type outside 0–7 takes the
 * default branch.
 */
package app.callbacks;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import converters.ColumnIndex;
import app.string.StringUtils;
import app.viewmodel.ClearFolderAction;
import app.viewmodel.CategoryViewModel;
import app.viewmodel.DeleteFolderAction;
import app.viewmodel.DeleteTagAction;
import app.viewmodel.FolderViewModel;
import app.viewmodel.ItemViewModel;
import app.viewmodel.TagViewModel;
import app.vault.model.ItemOverview;
import app.vault.model2.FolderEntity;
import app.vault.model2.Item;
import app.vault.model2.SearchableItem;
import app.vault.model2.SecurityEvent;
import app.vault.model2.Tag;
import app.ui.AddFolderDialogFragment;
import app.ui.EditTagDialogFragment;
import app.ui.FolderAddListener;
import app.ui.FolderEditListener;

import com.lanlaria.passwordmanager.DetailActivity;
import com.lanlaria.passwordmanager.FolderTagsActivity;
import com.lanlaria.passwordmanager.R;
import com.lanlaria.passwordmanager.SettingsActivity;
import com.lanlaria.passwordmanager.fragment.CustomIconFragment;
import com.lanlaria.passwordmanager.fragment.FolderFragment;
import com.lanlaria.passwordmanager.fragment.SyncFragment;

import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick; values 0–7 have their own cases, and every other value takes
     * the default.
     */
    public final int type;
    /**
     * What this holds depends on type. It is the fragment or activity whose view models are used,
     * the dialog's root view in cases 4 and 5, or the SearchableItem in the default case.
     */
    public final Object owner;
    /**
     * Second value, cast per case to a Context, folder, item overview, Bundle, dialog fragment,
     * view model or tag.
     */
    public final Object argument;

    public DialogActionListener(Object owner, int type, Object argument) {
        this.type = type;
        this.owner = owner;
        this.argument = argument;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        Object argument = this.argument;
        Object owner = this.owner;
        switch (this.type) {
            case 0:
                // Case 0 hands the click, including which, to CustomIconFragment's deletion
                // confirmation.
                CustomIconFragment.confirmIconDeletion((CustomIconFragment) owner, (Context) argument, dialogInterface, which);
                return;
            case 1:
                FolderFragment folderFragment = (FolderFragment) owner;
                Intrinsics.checkNotNullParameter(folderFragment, "this$0");
                FolderEntity folderEntity = (FolderEntity) argument;
                Intrinsics.checkNotNullParameter(folderEntity, "$folder");
                // The security event is saved before the delete is launched, and a missing
                // securityViewModel throws before any folder is touched.
                CategoryViewModel categoryViewModel = folderFragment.securityViewModel;
                if (categoryViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("securityViewModel");
                    throw null;
                }
                categoryViewModel.saveCategory(new SecurityEvent("delete_folder", folderEntity.getName()));
                FolderViewModel folderViewModel = folderFragment.folderViewModel;
                // The delete runs on a new IO scope and is not awaited. It receives a fresh
                // FolderEntity built from the folder's id, name and system flag with 24 as the
                // second argument, not the dialog's own instance.
                if (folderViewModel != null) {
                    // Runs on a background dispatcher
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteFolderAction(folderViewModel, new FolderEntity(folderEntity.getId(), 24, folderEntity.getName(), folderEntity.isSystem()), null));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("folderViewModel");
                throw null;
            case 2:
                TagItemsFragment tagItemsFragment = (TagItemsFragment) owner;
                Intrinsics.checkNotNullParameter(tagItemsFragment, "this$0");
                ItemOverview itemOverview = (ItemOverview) argument;
                Intrinsics.checkNotNullParameter(itemOverview, "$itemOverview");
                CategoryViewModel categoryViewModel2 = tagItemsFragment.securityViewModel;
                if (categoryViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("securityViewModel");
                    throw null;
                }
                categoryViewModel2.saveCategory(new SecurityEvent("delete_account", String.valueOf(itemOverview.name)));
                // Only the overview's id and folderId reach the Item passed to deleteItem. The
                // remaining fields are null, with 2044 as the last argument.
                Item item = new Item(itemOverview.id, itemOverview.folderId, null, null, null, null, null, null, 2044);
                ItemViewModel itemViewModel = tagItemsFragment.itemViewModel;
                if (itemViewModel != null) {
                    itemViewModel.deleteItem(item);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("itemViewModel");
                throw null;
            case 3:
                // Case 3 forwards the restore confirmation, with its Bundle and which, to
                // SyncFragment.
                SyncFragment.onForgotPasswordRestoreConfirm((SyncFragment) owner, (Bundle) argument, dialogInterface, which);
                return;
            case 4:
                AddFolderDialogFragment addFolderDialogFragment = (AddFolderDialogFragment) argument;
                Intrinsics.checkNotNullParameter(addFolderDialogFragment, "this$0");
                // In cases 4 and 5, owner is the dialog's root view and argument is the dialog
                // fragment. The name is taken from edFolderName exactly as typed, with no trimming
                // or empty check here.
                String folderName = ((EditText) ((View) owner).findViewById(R.id.edFolderName)).getText().toString();
                CategoryViewModel categoryViewModel3 = addFolderDialogFragment.securityViewModel;
                if (categoryViewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("securityViewModel");
                    throw null;
                }
                categoryViewModel3.saveCategory(new SecurityEvent("add_folder", folderName));
                FolderAddListener folderAddListener = addFolderDialogFragment.listener;
                if (folderAddListener != null) {
                    // The listener receives the raw name, and creating the folder is left to it.
                    folderAddListener.onFolderAdded(folderName);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
            case 5:
                EditTagDialogFragment editTagDialogFragment = (EditTagDialogFragment) argument;
                Intrinsics.checkNotNullParameter(editTagDialogFragment, "this$0");
                String newName = ((EditText) ((View) owner).findViewById(R.id.edFolderName)).getText().toString();
                CategoryViewModel categoryViewModel4 = editTagDialogFragment.viewModel;
                if (categoryViewModel4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("securityViewModel");
                    throw null;
                }
                FolderEntity folderEntity2 = editTagDialogFragment.folder;
                // The current name is read for the event text before setName replaces it, so the
                // event keeps the old name alongside the new one.
                categoryViewModel4.saveCategory(new SecurityEvent("update_folder", StringUtils.joinWithSeparator(folderEntity2.getName(), " -> ", newName)));
                folderEntity2.setName(newName);
                // The folder is changed in place, with the new name and a modified-on value from
                // the current time, and that same object is then saved.
                folderEntity2.setModifiedOn(ColumnIndex.fromDate(new Date()));
                FolderEditListener folderEditListener = editTagDialogFragment.listener;
                if (folderEditListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                // The listener is cast to SettingsActivity to reach its folderViewModel, so any
                // other FolderEditListener implementation makes this cast throw
                // ClassCastException.
                SettingsActivity settingsActivity = (SettingsActivity) folderEditListener;
                FolderViewModel folderViewModel2 = settingsActivity.folderViewModel;
                // The edited folder is handed to ClearFolderAction on a new IO scope without
                // waiting for it.
                if (folderViewModel2 != null) {
                    // Runs on a background dispatcher
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ClearFolderAction(folderViewModel2, folderEntity2, null));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("folderViewModel");
                throw null;
            case 6:
                DetailActivity detailActivity = (DetailActivity) owner;
                Intrinsics.checkNotNullParameter(detailActivity, "this$0");
                ItemViewModel itemViewModel2 = (ItemViewModel) argument;
                Intrinsics.checkNotNullParameter(itemViewModel2, "$itemViewModel");
                CategoryViewModel categoryViewModel5 = detailActivity.viewModel;
                if (categoryViewModel5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("securityViewModel");
                    throw null;
                }
                // The item is checked twice, once for the event name and once before deleting.
                // After deleteItem the activity finishes, so the detail screen closes as soon as
                // the delete is requested.
                Item item2 = detailActivity.item;
                if (item2 != null) {
                    categoryViewModel5.saveCategory(new SecurityEvent("delete_account", String.valueOf(item2.getName())));
                    Item item3 = detailActivity.item;
                    if (item3 != null) {
                        itemViewModel2.deleteItem(item3);
                        detailActivity.finish();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("item");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("item");
                throw null;
            case 7:
                FolderTagsActivity folderTagsActivity = (FolderTagsActivity) owner;
                Intrinsics.checkNotNullParameter(folderTagsActivity, "this$0");
                Tag tag = (Tag) argument;
                Intrinsics.checkNotNullParameter(tag, "$tag");
                CategoryViewModel categoryViewModel6 = folderTagsActivity.viewModel;
                if (categoryViewModel6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("securityViewModel");
                    throw null;
                }
                categoryViewModel6.saveCategory(new SecurityEvent("delete_tag", tag.getName()));
                TagViewModel tagViewModel = folderTagsActivity.tagViewModel;
                // The tag delete is launched on a new IO scope only after the event has been saved
                // and tagViewModel is known to be set.
                if (tagViewModel != null) {
                    // Runs on a background dispatcher
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteTagAction(null, tag, tagViewModel));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("tagViewModel");
                throw null;
            default:
                // In the default case, owner is a SearchableItem and argument is its
                // ItemViewModel. No security event is saved here, and only itemId and folderId
                // reach the Item given to deleteItem.
                SearchableItem searchableItem = (SearchableItem) owner;
                Intrinsics.checkNotNullParameter(searchableItem, "$item");
                ItemViewModel itemViewModel3 = (ItemViewModel) argument;
                Intrinsics.checkNotNullParameter(itemViewModel3, "$itemViewModel");
                itemViewModel3.deleteItem(new Item(searchableItem.itemId, searchableItem.folderId, null, null, null, null, null, null, 2044));
                return;
        }
    }
}
