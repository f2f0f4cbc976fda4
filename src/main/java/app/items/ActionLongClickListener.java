/*
 * Handles long clicks on rows using the same captured-object and case-index scheme as
 * ActionClickListener. Case 0 opens a custom icon's option menu, and case 1 consumes a folder
 * row's long press. Case 2 and the default case show an item popup and forward the chosen entry to
 * a callback. In that popup the first entry is hidden when clipboard use is switched off. Every
 * case returns true.
 */
package app.items;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.DispatchCallback;
import app.callbacks.ResetRequestListener;
import app.callbacks.TagItemsFragment;
import app.core.AccountDao;
import app.vault.model2.CustomIcon;
import app.vault.model2.FolderEntity;
import app.vault.model2.SearchableItem;
import handlers.DropboxClient;
import handlers.SearchItemListener;
import android.view.MenuInflater;
import listeners.FolderItemListener;
import android.view.Menu;
import app.vault.model.ItemOverview;
import androidx.appcompat.widget.PopupMenu;
import app.viewmodel.ItemViewModel;

import com.lanlaria.passwordmanager.SearchActivity;
import com.lanlaria.passwordmanager.fragment.CustomIconFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class ActionLongClickListener implements View.OnLongClickListener {
    /**
     * As in ActionClickListener, what each of these three objects is depends on caseIndex, and
     * each case casts them to its own types.
     */
    public final Object owner;
    public final Object payload;
    public final Object holder;
    // Selects which row's long-click action onLongClick performs
    public final int caseIndex;

    public ActionLongClickListener(Object owner, Object payload, Object holder, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.payload = payload;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        final Object holder = this.holder;
        Object payload = this.payload;
        final Object owner = this.owner;
        // Indices 0, 1 and 2 are handled specifically. Every other value falls through to the
        // default search-item case.
        switch (this.caseIndex) {
            case 0: {
                IconAdapter adapter = (IconAdapter) owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                CustomIcon customIcon = (CustomIcon) payload;
                Intrinsics.checkNotNullParameter(customIcon, "$customIcon");
                IconViewHolder iconHolder = (IconViewHolder) holder;
                Intrinsics.checkNotNullParameter(iconHolder, "$holder");
                DropboxClient iconStore = adapter.iconStore;
                iconStore.getClass();
                ImageView iconView = iconHolder.iconView;
                Intrinsics.checkNotNullParameter(iconView, "imageView");
                // Shows the same option menu as ActionClickListener case 0 does in edit mode, but
                // here whether or not edit mode is on.
                Context context = ((RecyclerView) iconStore.recyclerView).getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                ((CustomIconFragment) iconStore.fragment).showOptionMenu(customIcon, iconView, context);
                return true;
            }
            case 1: {
                // Only checks its arguments and reads the row view. Returning true marks the long
                // press as consumed, so the platform does not also deliver a click to the row's
                // click listener.
                Intrinsics.checkNotNullParameter((FolderItemListener) owner, "$listener");
                FolderViewHolder folderHolder = (FolderViewHolder) payload;
                Intrinsics.checkNotNullParameter(folderHolder, "this$0");
                Intrinsics.checkNotNullParameter((FolderEntity) holder, "$folder");
                View rowView = folderHolder.rowView;
                Intrinsics.checkNotNullParameter(rowView, "view");
                return true;
            }
            case 2: {
                AccountDao accountDao = (AccountDao) owner;
                Intrinsics.checkNotNullParameter(accountDao, "$listener");
                ItemOverview itemOverview = (ItemOverview) payload;
                Intrinsics.checkNotNullParameter(itemOverview, "$itemOverview");
                TagViewHolder tagHolder = (TagViewHolder) holder;
                Intrinsics.checkNotNullParameter(tagHolder, "this$0");
                ImageView imageView = tagHolder.imageView;
                Intrinsics.checkNotNullParameter(imageView, "imageView");
                TagItemsFragment fragment = (TagItemsFragment) accountDao.fragment;
                // The long click is logged as item_long_click before the menu is built. A null
                // analytics property throws first.
                FirebaseAnalytics analytics = fragment.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                analytics.logEvent("item_long_click", null);
                PopupMenu popup = new PopupMenu(((RecyclerView) accountDao.recyclerView).getContext(), imageView);
                MenuInflater inflater = popup.getMenuInflater();
                Menu menu = popup.getMenu();
                inflater.inflate(2131623941, menu);
                // allowClipboard defaults to true when it is absent, so the first menu item is
                // hidden only when it has been stored as false.
                if (!((SharedPreferences) accountDao.preferences).getBoolean("allowClipboard", true)) {
                    menu.getItem(0).setVisible(false);
                }
                // The chosen entry goes to DispatchCallback with selector 2, together with the
                // fragment and the item overview.
                popup.setOnMenuItemClickListener(new DispatchCallback(fragment, 2, itemOverview));
                popup.show();
                return true;
            }
            default: {
                SearchItemListener listener = (SearchItemListener) owner;
                Intrinsics.checkNotNullParameter(listener, "$listener");
                SearchableItem item = (SearchableItem) payload;
                Intrinsics.checkNotNullParameter(item, "$item");
                SearchHolder searchHolder = (SearchHolder) holder;
                Intrinsics.checkNotNullParameter(searchHolder, "this$0");
                ImageView icon = searchHolder.icon;
                Intrinsics.checkNotNullParameter(icon, "imageView");
                // Mirrors case 2 for search results, with the same menu resource and the same
                // clipboard rule. The menu is anchored on the search row's icon. The chosen entry
                // goes to ResetRequestListener with selector 11, the search activity, the item and
                // the listener's view model.
                PopupMenu popup = new PopupMenu(((RecyclerView) listener.recyclerView).getContext(), icon);
                MenuInflater inflater = popup.getMenuInflater();
                Menu menu = popup.getMenu();
                inflater.inflate(2131623941, menu);
                if (!((SharedPreferences) listener.preferences).getBoolean("allowClipboard", true)) {
                    menu.getItem(0).setVisible(false);
                }
                popup.setOnMenuItemClickListener(new ResetRequestListener((SearchActivity) listener.activity, item, (ItemViewModel) listener.viewModel, 11));
                popup.show();
                return true;
            }
        }
    }
}
