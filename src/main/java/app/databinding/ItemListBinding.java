package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the tag list sheet: its header and the list.
 */
public final class ItemListBinding {
    public final LinearLayout root;
    public final View headerView;
    public final RecyclerView recyclerView;

    /**
     * The caller passes views it has already found; nothing is looked up or null-checked here.
     */
    public ItemListBinding(LinearLayout root, View headerView, RecyclerView recyclerView) {
        this.root = root;
        this.headerView = headerView;
        this.recyclerView = recyclerView;
    }
}
