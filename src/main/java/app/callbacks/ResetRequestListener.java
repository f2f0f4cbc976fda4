package app.callbacks;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;

import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import com.lanlaria.passwordmanager.AddItemActivity;
import com.lanlaria.passwordmanager.FolderTagsActivity;
import com.lanlaria.passwordmanager.SearchActivity;
import com.lanlaria.passwordmanager.R;
import com.lanlaria.passwordmanager.SettingsActivity;
import com.lanlaria.passwordmanager.fragment.FolderFragment;

import app.ui.EditTagDialogFragment;
import app.ui.IconPickerDialog;
import app.vault.model2.FolderEntity;
import app.vault.model2.Tag;
import app.vault.model2.SearchableItem;
import app.viewmodel.ItemViewModel;

import android.content.Intent;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Ref;

/**
 * Listener holder whose role is chosen by {@code kind}, as its callers build it.
 * Kind 12: the "autoSync" switch of the security rules page (re-schedules the sync; premium-gated).
 * Kind 0: a folder row's popup menu (FolderFragment); kind 1: a tag row's popup menu
 * (FolderTagsActivity); kind 11: a search result's popup menu (SearchActivity).
 */
public final class ResetRequestListener implements Preference.OnPreferenceChangeListener, PopupMenu.OnMenuItemClickListener {

    /**
     * Picks the role. Only kinds 0, 1, 11 and 12 are handled, and each constructor fills only the
     * fields of its own role.
     */
    public final int kind;
    public final Context context;
    public final Ref.BooleanRef isPremiumUser;
    public final SettingsActivity.SecurityRulesFragment fragment;

    /** Kind 0, a folder row's menu (ActionClickListener kind 1): the FolderFragment and the row's folder. */
    public FolderFragment folderFragment;
    public FolderEntity folder;
    /** Kind 1, a tag row's menu (ActionClickListener default): the FolderTagsActivity and the row's tag. */
    public FolderTagsActivity tagsActivity;
    public Tag tag;
    /** Kinds 0 and 1: the list the row is in. */
    public RecyclerView listView;

    /** Kind 0: the popup menu (rename / delete) of a folder row of FolderFragment. */
    public ResetRequestListener(FolderFragment fragment, FolderEntity folder, RecyclerView recyclerView, int kind) {
        // Taken from the caller. The menu dispatch reaches the folder handler only when it is 0.
        this.kind = kind;
        // The preference fields are final, so every constructor must set them; the menu roles
        // leave them null.
        this.context = null;
        this.isPremiumUser = null;
        this.fragment = null;
        this.folderFragment = fragment;
        this.folder = folder;
        this.listView = recyclerView;
    }

    /** Kind 1: the popup menu (rename / delete) of a tag row of FolderTagsActivity. */
    public ResetRequestListener(FolderTagsActivity activity, RecyclerView recyclerView, Tag tag) {
        // Always kind 1, unlike the other constructors, which take the kind from the caller.
        this.kind = 1;
        this.context = null;
        this.isPremiumUser = null;
        this.fragment = null;
        this.tagsActivity = activity;
        this.tag = tag;
        this.listView = recyclerView;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Dispatch by kind. A listener built for the preference role fails fast here instead of
        // acting on null fields.
        switch (kind) {
            case 0:
                return onFolderMenuItemClick(menuItem);
            case 1:
                return onTagMenuItemClick(menuItem);
            case 11:
                return onSearchItemMenuItemClick(menuItem);
            default:
                throw new IllegalStateException("ResetRequestListener kind " + kind + " is not a menu listener");
        }
    }

    /**
     * Rename opens the rename-folder dialog (EditTagDialogFragment, saved by DialogActionListener
     * kind 5 through the activity); delete asks first and deletes through DialogActionListener
     * kind 1. The menu disables delete for the default folder.
     */
    private boolean onFolderMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.menu_edit) {
            EditTagDialogFragment dialog = new EditTagDialogFragment();
            // The dialog gets the folder itself, and the rename is saved from the dialog, not
            // here.
            dialog.folder = folder;
            // Uses the parent manager, so the dialog belongs to the hosting activity rather than
            // to the folder list.
            dialog.show(folderFragment.getParentFragmentManager(), "edit_folder");
            return true;
        }
        if (itemId == R.id.menu_delete) {
            // The list's context gives the dialog its theme. The folder name is the message, so
            // the user sees which folder goes.
            new AlertDialog.Builder(listView.getContext())
                    .setTitle(R.string.dialog_delete)
                    .setMessage(folder.getName())
                    .setPositiveButton(R.string.delete, new DialogActionListener(folderFragment, 1, folder))
                    .setNegativeButton(R.string.cancel, new DialogClickListener(9))
                    .show();
            return true;
        }
        // Unknown ids return false, as not handled here.
        return false;
    }

    /**
     * Rename opens the tag dialog on the tag (IconPickerDialog in edit mode: name and icon, updated
     * with TouchTagAction); delete asks first and deletes through DialogActionListener kind 7.
     */
    private boolean onTagMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.menu_edit) {
            // true opens the dialog in edit mode, so it changes this tag instead of creating a new
            // one.
            String title = tagsActivity.getResources().getString(R.string.edit);
            new IconPickerDialog(tag, true, title).show(tagsActivity.getSupportFragmentManager(), "edit_tag");
            return true;
        }
        if (itemId == R.id.menu_delete) {
            new AlertDialog.Builder(listView.getContext())
                    .setTitle(R.string.dialog_delete)
                    .setMessage(tag.getName())
                    .setPositiveButton(R.string.delete, new DialogActionListener(tagsActivity, 7, tag))
                    .setNegativeButton(R.string.cancel, new DialogClickListener(9))
                    .show();
            return true;
        }
        return false;
    }

    /** Kind 11, a search result's menu (ActionLongClickListener, search branch). */
    public SearchActivity searchActivity;
    public SearchableItem searchItem;
    public ItemViewModel itemViewModel;

    /** Kind 11: the popup menu (copy a field / edit / delete) of a search result row. */
    public ResetRequestListener(SearchActivity activity, SearchableItem item, ItemViewModel itemViewModel, int kind) {
        // Must be 11 for the menu dispatch to reach the search handler.
        this.kind = kind;
        this.context = null;
        this.isPremiumUser = null;
        this.fragment = null;
        this.searchActivity = activity;
        this.searchItem = item;
        this.itemViewModel = itemViewModel;
    }

    /**
     * The item menu (R.menu.item_popup_menu) on a search result, as the home tag page's
     * (DispatchCallback kind 2) does it for a tile: a copy entry loads the item and copies that field
     * (SearchActivity.loadItem: LoadItemLauncher, LoadItemTask, CopyFieldContinuation) and says so;
     * edit opens the item in AddItemActivity; delete asks first and deletes through
     * DialogActionListener's search role (type 8). Every id counts as handled.
     */
    private boolean onSearchItemMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Every action goes by the item id. The fields copied are loaded again, not taken from the
        // search row.
        String id = searchItem.itemId;
        if (itemId == R.id.store_copy_item_main_view) {
            // The toast does not depend on loadItem's outcome; it is shown right after the call.
            SearchActivity.loadItem(searchActivity, id, "username");
            Toast.makeText(searchActivity, searchActivity.getString(R.string.username_copied), Toast.LENGTH_SHORT).show();
        } else if (itemId == R.id.store_copy_password_item_main_view) {
            SearchActivity.loadItem(searchActivity, id, "password");
            Toast.makeText(searchActivity, searchActivity.getString(R.string.password_copied), Toast.LENGTH_SHORT).show();
        } else if (itemId == R.id.store_copy_url_item_main_view) {
            SearchActivity.loadItem(searchActivity, id, "url");
            Toast.makeText(searchActivity, searchActivity.getString(R.string.url_copied), Toast.LENGTH_SHORT).show();
        } else if (itemId == R.id.store_copy_note_item_main_view) {
            SearchActivity.loadItem(searchActivity, id, "note");
            Toast.makeText(searchActivity, searchActivity.getString(R.string.note_copied), Toast.LENGTH_SHORT).show();
        } else if (itemId == R.id.share_item) {
            // share_item is the edit entry here. It opens the item in AddItemActivity by folder
            // and item id.
            Intent intent = new Intent(searchActivity, AddItemActivity.class);
            intent.putExtra("folder_id", searchItem.folderId);
            intent.putExtra("item_id", id);
            searchActivity.startActivity(intent);
        } else if (itemId == R.id.delete_item) {
            // An item without a name gets "-" as its title, so the dialog still has one.
            new AlertDialog.Builder(searchActivity)
                    .setTitle(searchItem.name == null ? "-" : searchItem.name)
                    .setMessage(R.string.remove_item)
                    .setPositiveButton(R.string.delete, new DialogActionListener(searchItem, 8, itemViewModel))
                    .setNegativeButton(R.string.cancel, new DialogClickListener(9))
                    .show();
        }
        return true;
    }

    /** Kind 12: the auto-sync switch; the premium holder is read when the switch changes. */
    public ResetRequestListener(Context context, Ref.BooleanRef isPremiumUser, SettingsActivity.SecurityRulesFragment fragment, int kind) {
        // Must be 12, or onPreferenceChange throws. The menu fields stay null in this role.
        this.kind = kind;
        this.context = context;
        this.isPremiumUser = isPremiumUser;
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // A menu-role listener set on a preference fails here instead of reading null fields.
        if (kind != 12) {
            throw new IllegalStateException("ResetRequestListener kind " + kind + " is not a preference listener");
        }
        // The scheduler reads "autoSync" from the preferences, and the preference stores the new
        // value only after this listener returns, so the value the switch is about to take is
        // written first (off for a user without premium); otherwise turning the switch on would
        // cancel the sync and turning it off would schedule it.
        boolean enabled = Boolean.TRUE.equals(newValue) && isPremiumUser.element;
        // commit writes synchronously, so the new value is in place before onAutoSyncChange runs.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("autoSync", enabled).commit();
        // The handler reads the premium holder and the preference. Its result decides, with the
        // premium check, whether the change is kept.
        boolean accepted = SettingsActivity.SecurityRulesFragment.onAutoSyncChange(context, isPremiumUser, fragment, preference);
        // The handler resets the switch and shows the subscribe dialog for a user without premium;
        // the change itself must then be refused too, or the switch turns the value back on.
        return accepted && (isPremiumUser.element || !Boolean.TRUE.equals(newValue));
    }
}
