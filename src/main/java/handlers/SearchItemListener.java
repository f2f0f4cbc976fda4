package handlers;

import android.content.SharedPreferences;

import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.ItemViewModel;

import com.lanlaria.passwordmanager.SearchActivity;

/**
 * What a search result row's tap and long press act on (SearchActivity builds one, its item
 * loader, for its SearchAdapter; the first commit also named it core.ItemLoader and
 * app.ui.SearchItemListener):
 * ActionClickListener kind 4 opens the item's detail from the activity, with the list's context;
 * ActionLongClickListener's search branch opens the row menu (hiding "copy" when the
 * "allowClipboard" preference is off) and hands it the activity and the view model.
 */
public final class SearchItemListener {
    /** The search results list. */
    public final RecyclerView recyclerView;
    /** The search screen. */
    public final SearchActivity activity;
    /** The default shared preferences (the "allowClipboard" security rule). */
    public final SharedPreferences preferences;
    /** The search screen's item view model (loads and deletes items). */
    public final ItemViewModel viewModel;

    /**
     * The four references are stored as given, without checks; the activity stays reachable for as
     * long as this object is.
     */
    public SearchItemListener(RecyclerView recyclerView, SearchActivity activity, SharedPreferences preferences,
            ItemViewModel viewModel) {
        this.recyclerView = recyclerView;
        this.activity = activity;
        this.preferences = preferences;
        this.viewModel = viewModel;
    }
}
