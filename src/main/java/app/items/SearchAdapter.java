/*
 * Lists search hits grouped by folder, with a folder header above the first hit of each run of
 * equal folderId values. For every hit it shows the name and icon, plus whichever of username, URL
 * and note contain the current query, ignoring case. getItemViewType decides between header and
 * plain row, onCreateViewHolder inflates the matching layout into a SearchHolder, and
 * onBindViewHolder reads items and query. Callers set both and then notify the adapter.
 */
package app.items;

import kotlin.text.StringsKt;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import com.lanlaria.passwordmanager.R;
import android.view.ViewGroup;
import android.widget.TextView;

import handlers.SearchItemListener;
import app.util2.AppUtils;
import app.vault.model2.SearchableItem;

import java.util.ArrayList;
import java.util.List;

public final class SearchAdapter extends RecyclerView.Adapter {
    public final SearchItemListener listener;
    public List items;
    /**
     * Starts empty; since every string contains the empty string, all non-null username, URL and
     * note rows show until a query is set.
     */
    public String query;

    public SearchAdapter(SearchItemListener listener) {
        this.listener = listener;
        this.items = new ArrayList();
        this.query = "";
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    // Type 1 shows the folder header; an item in the same folder as the one before it uses type 2
    @Override
    public final int getItemViewType(int position) {
        // For folderIds [a, a, b] the types are 1, 2, 1; position 0 always gets a header, and
        // areEqual treats two null ids as the same folder.
        return (position != 0 && Intrinsics.areEqual(((SearchableItem) this.items.get(position)).folderId, ((SearchableItem) this.items.get(position - 1)).folderId)) ? 2 : 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SearchHolder holder;
        LayoutInflater from;
        Intrinsics.checkNotNullParameter(parent, "parent");
        switch (viewType) {
            case 1:
                from = LayoutInflater.from(parent.getContext());
                View inflate = from.inflate(R.layout.activity_search_with_folder, parent, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf\u2026th_folder, parent, false)");
                holder = new SearchHolder(inflate);
                break;
            case 2:
                from = LayoutInflater.from(parent.getContext());
                View inflate2 = from.inflate(R.layout.activity_search_item, parent, false);
                Intrinsics.checkNotNullExpressionValue(inflate2, "from(parent.context).inf\u2026arch_item, parent, false)");
                holder = new SearchHolder(inflate2);
                break;
            default:
                holder = null;
                break;
        }
        // Any viewType other than 1 or 2 leaves holder null and ends in an exception instead of
        // returning a row.
        if (holder != null) {
            return holder;
        }
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof SearchHolder) {
            SearchableItem item = (SearchableItem) this.items.get(position);
            SearchItemListener listener = this.listener;
            String str = this.query;
            int viewType = getItemViewType(position);
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(listener, "listener");
            Intrinsics.checkNotNullParameter(str, "textToSearch");
            SearchHolder holder = (SearchHolder) viewHolder;
            holder.nameText.setText(item.name);
            // All three optional rows are hidden first (8 is View.GONE, 0 is View.VISIBLE) because
            // holders are recycled, and a row shown for an earlier hit would otherwise stay
            // visible.
            holder.usernameRow.setVisibility(8);
            holder.urlRow.setVisibility(8);
            holder.noteRow.setVisibility(8);
            // Only the header layout holds a folderName view, so this lookup runs only for type 1.
            if (1 == viewType) {
                ((TextView) viewHolder.itemView.findViewById(R.id.folderName)).setText(item.folderName);
            }
            // A field shows only when it is non-null and contains the query case-insensitively;
            // for example, query "ADM" reveals username "admin".
            if (item.username != null && StringsKt.contains(item.username, str, true)) {
                holder.usernameText.setText(item.username);
                holder.usernameRow.setVisibility(0);
            }
            if (item.url != null && StringsKt.contains(item.url, str, true)) {
                holder.urlText.setText(item.url);
                holder.urlRow.setVisibility(0);
            }
            if (item.note != null && StringsKt.contains(item.note, str, true)) {
                holder.noteText.setText(item.note);
                holder.noteRow.setVisibility(0);
            }
            Context context = viewHolder.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            AppUtils.loadIconInto(holder.icon, context, item.icon);
            View view = viewHolder.itemView;
            // Click and long click listeners are replaced on each bind so they carry the item now
            // at this position.
            view.setOnClickListener(new ActionClickListener(
                listener,
                item,
                holder,
                4
            ));
            view.setOnLongClickListener(new ActionLongClickListener(listener, item, holder, 3));
        }
    }
}
