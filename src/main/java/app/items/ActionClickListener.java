/*
 * Handles row clicks that the adapters in this package attach, with several row actions folded
 * into one View.OnClickListener. An adapter builds an instance while binding a row, passing three
 * captured objects and a case index. onClick casts the objects to the types that case expects and
 * runs it. The actions are: returning a picked custom icon to the calling activity or showing its
 * option menu, forwarding an icon choice, opening item details with a shared-element transition,
 * showing folder or tag popup menus, or toggling a tag's selection. Instances share no state.
 */
package app.items;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ItemListFragment;
import app.callbacks.ResetRequestListener;
import app.callbacks.TagItemsFragment;
import app.core.AccountDao;
import app.vault.model2.CustomIcon;
import app.vault.model2.FolderEntity;
import app.vault.model2.SearchableItem;
import app.vault.model2.Tag;
import handlers.DropboxClient;
import handlers.SearchItemListener;
import app.ui.TagActionListener;
import android.view.MenuInflater;
import listeners.FolderItemListener;
import android.view.Menu;
import app.vault.model.Icon;
import app.vault.model.ItemOverview;
import app.vault.model.SelectableTag;
import androidx.appcompat.widget.PopupMenu;
import app.wrapper.IconSelectionCallback;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import app.viewmodel.ItemViewModel;

import com.lanlaria.passwordmanager.DetailActivity;
import com.lanlaria.passwordmanager.FolderTagsActivity;
import com.lanlaria.passwordmanager.SearchActivity;
import com.lanlaria.passwordmanager.fragment.CustomIconFragment;
import com.lanlaria.passwordmanager.fragment.FolderFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * The type and role of owner, payload and holder change with caseIndex. For example, case 1
     * takes the folder listener, its view holder and the folder, while case 5 takes the tag, its
     * holder and the callback. A wrong type only surfaces as a ClassCastException when the row is
     * clicked.
     */
    public final Object owner;
    public final Object payload;
    public final Object holder;
    // Selects which row's click action onClick performs
    public final int caseIndex;

    /**
     * Stores the arguments unchecked; every type and null check waits until onClick.
     */
    public ActionClickListener(Object owner, Object payload, Object holder, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.payload = payload;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The fields are copied to locals before dispatch. Each case then checks them with
        // Intrinsics, which throws on a null argument instead of running the action.
        final Object holder = this.holder;
        Object payload = this.payload;
        Object owner = this.owner;
        // Cases 0 to 5 each match one kind of row. Any other index, negative ones included, falls
        // through to the default tag-menu case.
        switch (this.caseIndex) {
            case 0: {
                IconAdapter adapter = (IconAdapter) owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                CustomIcon customIcon = (CustomIcon) payload;
                Intrinsics.checkNotNullParameter(customIcon, "$customIcon");
                IconViewHolder iconHolder = (IconViewHolder) holder;
                Intrinsics.checkNotNullParameter(iconHolder, "$holder");
                // The icon store holds the hosting CustomIconFragment and the RecyclerView as
                // untyped fields. Both are cast below, so the store must have been built with
                // those types.
                DropboxClient iconStore = adapter.iconStore;
                // Calling getClass() dereferences iconStore, so a missing store throws
                // NullPointerException here instead of later.
                iconStore.getClass();
                ImageView iconView = iconHolder.iconView;
                Intrinsics.checkNotNullParameter(iconView, "imageView");
                CustomIconFragment fragment = (CustomIconFragment) iconStore.fragment;
                // In edit mode a tap does what ActionLongClickListener case 0 does and opens the
                // icon's option menu. Otherwise the tap picks the icon.
                if (fragment.isEditMode) {
                    Context context = ((RecyclerView) iconStore.recyclerView).getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    fragment.showOptionMenu(customIcon, iconView, context);
                } else {
                    FirebaseAnalytics analytics = fragment.firebaseAnalytics;
                    // An analytics property that was never set throws here rather than skipping
                    // the event silently.
                    if (analytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                    analytics.logEvent("custom_icon_selected", null);
                    // The result intent carries a fixed icon_id of "-1" and icon_type 2. The path
                    // is the only extra that varies from icon to icon.
                    Intent intent = new Intent();
                    intent.putExtra("icon_id", "-1");
                    intent.putExtra("icon_type", 2);
                    intent.putExtra("icon_path", customIcon.getPath());
                    // getActivity() is checked separately for setResult and for finish. If the
                    // fragment is detached, both steps are skipped and no result reaches the
                    // caller.
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        // setResult runs before finish, so the result is already in place when the
                        // activity closes.
                        activity.setResult(-1, intent);
                    }
                    Activity currentActivity = fragment.getActivity();
                    if (currentActivity != null) {
                        currentActivity.finish();
                    }
                }
                return;
            }
            case 1: {
                FolderItemListener listener = (FolderItemListener) owner;
                Intrinsics.checkNotNullParameter(listener, "$listener");
                // Here payload is the view holder and holder is the folder, the reverse of case
                // 0's order.
                FolderViewHolder folderHolder = (FolderViewHolder) payload;
                Intrinsics.checkNotNullParameter(folderHolder, "this$0");
                FolderEntity folder = (FolderEntity) holder;
                Intrinsics.checkNotNullParameter(folder, "$folder");
                View moreView = folderHolder.moreView;
                Intrinsics.checkNotNullParameter(moreView, "view");
                // The popup takes its context from the listener's RecyclerView and is anchored to
                // the row's more button.
                RecyclerView recyclerView = (RecyclerView) listener.recyclerView;
                Context context = recyclerView.getContext();
                PopupMenu popup = new PopupMenu(context, moreView);
                MenuInflater inflater = popup.getMenuInflater();
                Menu menu = popup.getMenu();
                inflater.inflate(2131623938, menu);
                // A locked folder has the second menu item (index 1) disabled. The inflated menu
                // needs at least two items, or getItem throws IndexOutOfBoundsException.
                if (folder.isLocked()) {
                    menu.getItem(1).setEnabled(false);
                }
                FolderFragment fragment = (FolderFragment) listener.fragment;
                // The chosen entry goes to ResetRequestListener with selector 0, which is given
                // the fragment, the folder and the list.
                popup.setOnMenuItemClickListener(new ResetRequestListener(fragment, folder, recyclerView, 0));
                popup.show();
                return;
            }
            case 2: {
                CustomIconAdapter adapter = (CustomIconAdapter) owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Icon icon = (Icon) payload;
                Intrinsics.checkNotNullParameter(icon, "$icon");
                Intrinsics.checkNotNullParameter((CustomIconViewHolder) holder, "$holder");
                // Only the icon is forwarded. The holder is checked for null but not used
                // otherwise.
                adapter.listener.onIconSelected(icon);
                return;
            }
            case 3: {
                AccountDao accountDao = (AccountDao) owner;
                Intrinsics.checkNotNullParameter(accountDao, "$listener");
                ItemOverview itemOverview = (ItemOverview) payload;
                Intrinsics.checkNotNullParameter(itemOverview, "$itemOverview");
                TagViewHolder tagHolder = (TagViewHolder) holder;
                Intrinsics.checkNotNullParameter(tagHolder, "this$0");
                ImageView imageView = tagHolder.imageView;
                Intrinsics.checkNotNullParameter(imageView, "imageView");
                // The fragment's context is a late-initialized property. If it is still null, the
                // call throws before any activity starts.
                TagItemsFragment fragment = (TagItemsFragment) accountDao.fragment;
                Context context = fragment.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                // DetailActivity receives the item id, its folder id and its icon. The image view
                // is paired with the transition name "accountImg", and the detail screen's view
                // must carry the same name for the shared-element animation to match.
                Intent intent = new Intent(context, DetailActivity.class);
                intent.putExtra("item_id", itemOverview.id);
                intent.putExtra("folder_id", itemOverview.folderId);
                intent.putExtra("item_icon", itemOverview.icon);
                Pair<View, String> sharedElement = new Pair<>(imageView, "accountImg");
                FragmentActivity activity = fragment.getActivity();
                // A detached fragment has no activity, and this check then throws before
                // startActivity.
                Intrinsics.checkNotNull(activity);
                fragment.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElement).toBundle());
                return;
            }
            case 4: {
                SearchItemListener listener = (SearchItemListener) owner;
                Intrinsics.checkNotNullParameter(listener, "$listener");
                SearchableItem item = (SearchableItem) payload;
                Intrinsics.checkNotNullParameter(item, "$item");
                SearchHolder searchHolder = (SearchHolder) holder;
                Intrinsics.checkNotNullParameter(searchHolder, "this$0");
                ImageView icon = searchHolder.icon;
                Intrinsics.checkNotNullParameter(icon, "imageView");
                Context context = ((RecyclerView) listener.recyclerView).getContext();
                // This is the same launch as case 3, but without folder_id. It is started from the
                // SearchActivity held by the listener rather than from a fragment.
                Intent intent = new Intent(context, DetailActivity.class);
                intent.putExtra("item_id", item.id);
                intent.putExtra("item_icon", item.icon);
                Pair[] sharedElements = {new Pair<View, String>(icon, "accountImg")};
                SearchActivity activity = (SearchActivity) listener.activity;
                activity.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElements).toBundle());
                return;
            }
            case 5: {
                SelectableTag tag = (SelectableTag) owner;
                Intrinsics.checkNotNullParameter(tag, "$selectableTag");
                CheckableItemHolder checkHolder = (CheckableItemHolder) payload;
                Intrinsics.checkNotNullParameter(checkHolder, "this$0");
                IconSelectionCallback listener = (IconSelectionCallback) holder;
                Intrinsics.checkNotNullParameter(listener, "$listener");
                // Flips the selection: a selected tag becomes unselected and the reverse, and the
                // row's checkbox follows the flag.
                boolean isSelected = tag.isSelected;
                CompoundButton checkbox = checkHolder.checkbox;
                if (isSelected) {
                    tag.isSelected = false;
                    checkbox.setChecked(false);
                } else {
                    tag.isSelected = true;
                    checkbox.setChecked(true);
                }
                ItemListFragment fragment = (ItemListFragment) listener.value;
                ItemViewModel itemViewModel = fragment.itemViewModel;
                if (itemViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemViewModel");
                    throw null;
                }
                // Searches the view model's tags in order for the first entry whose id equals the
                // clicked tag's id; areEqual treats two null ids as equal. Example: clicking an
                // unselected tag with id 7 selects it, and the entry with id 7 in
                // itemViewModel.tags is selected too. Only the first match changes, and with no
                // match the view model's copy is left alone.
                Iterator it = ((Iterable) itemViewModel.tags).iterator();
                Object found;
                while (true) {
                    if (!it.hasNext()) {
                        found = null;
                        break;
                    } else {
                        Object next = it.next();
                        if (Intrinsics.areEqual(((SelectableTag) next).id, tag.id)) {
                            found = next;
                            break;
                        }
                    }
                }
                SelectableTag matchingTag = (SelectableTag) found;
                if (matchingTag != null) {
                    matchingTag.isSelected = tag.isSelected;
                }
                // itemViewModel is read and checked again, and throws if it is uninitialized.
                ItemViewModel viewModel = fragment.itemViewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemViewModel");
                    throw null;
                }
                // Every toggle clears isEditable before updateTagCount runs, whether or not a
                // matching tag was found.
                viewModel.isEditable = false;
                viewModel.updateTagCount();
                return;
            }
            default: {
                // The default case takes the tag, its action listener and its holder, in that
                // order.
                Tag tag = (Tag) owner;
                Intrinsics.checkNotNullParameter(tag, "$tag");
                TagActionListener listener = (TagActionListener) payload;
                Intrinsics.checkNotNullParameter(listener, "$listener");
                ActionItemHolder actionHolder = (ActionItemHolder) holder;
                Intrinsics.checkNotNullParameter(actionHolder, "this$0");
                View actionButton = actionHolder.actionButton;
                Intrinsics.checkNotNullParameter(actionButton, "view");
                RecyclerView recyclerView = (RecyclerView) listener.recyclerView;
                Context context = recyclerView.getContext();
                PopupMenu popup = new PopupMenu(context, actionButton);
                // Inflates the same menu resource as case 1 but disables no item. The chosen entry
                // goes to ResetRequestListener, built from the activity, the list and the tag.
                popup.getMenuInflater().inflate(2131623938, popup.getMenu());
                FolderTagsActivity activity = (FolderTagsActivity) listener.activity;
                popup.setOnMenuItemClickListener(new ResetRequestListener(activity, recyclerView, tag));
                popup.show();
                return;
            }
        }
    }
}
