package app.items;

import F0.G_2;
import F0.h0_2;

import J6.i_2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.SearchItemListener;
import app.util2.AppUtils;
import app.vault.model2.SearchableItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists search matches grouped by folder; query is the text whose matches decide which detail
 * lines show.
 */
public final class SearchAdapter extends G_2 {
    public final SearchItemListener listener;
    public List items;
    public String query;

    public SearchAdapter(SearchItemListener listener) {
        this.listener = listener;
        this.items = new ArrayList();
        this.query = "";
    }

    @Override
    public final int a() {
        return this.items.size();
    }

    // Type 1 shows the folder header; an item in the same folder as the one before it uses type 2
    @Override
    public final int c(int position) {
        // Headers depend on list order: items must arrive grouped by folderId, or one folder shows
        // several headers. Row 0 always gets a header.
        return (position != 0 && i_2.a(((SearchableItem) this.items.get(position)).folderId, ((SearchableItem) this.items.get(position - 1)).folderId)) ? 2 : 1;
    }

    @Override
    public final h0_2 g(ViewGroup parent, int viewType) {
        SearchHolder holder;
        LayoutInflater from;
        i_2.f(parent, "parent");
        switch (viewType) {
            case 1:
                from = LayoutInflater.from(parent.getContext());
                View inflate = from.inflate(R.layout.activity_search_with_folder, parent, false);
                i_2.e(inflate, "from(parent.context).inf\u2026th_folder, parent, false)");
                holder = new SearchHolder(inflate);
                break;
            case 2:
                from = LayoutInflater.from(parent.getContext());
                View inflate2 = from.inflate(R.layout.activity_search_item, parent, false);
                i_2.e(inflate2, "from(parent.context).inf\u2026arch_item, parent, false)");
                holder = new SearchHolder(inflate2);
                break;
            default:
                holder = null;
                break;
        }
        // Any view type other than 1 or 2 leaves holder null and ends in a thrown error.
        if (holder != null) {
            return holder;
        }
        i_2.l("view");
        throw null;
    }

    @Override
    public final void f(h0_2 viewHolder, int position) {
        if (viewHolder instanceof SearchHolder) {
            SearchableItem item = (SearchableItem) this.items.get(position);
            SearchItemListener listener = this.listener;
            String str = this.query;
            int viewType = c(position);
            i_2.f(item, "item");
            i_2.f(listener, "listener");
            i_2.f(str, "textToSearch");
            SearchHolder holder = (SearchHolder) viewHolder;
            holder.nameText.setText(item.name);
            // All optional lines are hidden first because holders are recycled and may still show
            // lines from an earlier item.
            holder.usernameRow.setVisibility(8);
            holder.urlRow.setVisibility(8);
            holder.noteRow.setVisibility(8);
            // Only header layouts contain folderName; looking it up in a type 2 row would not find
            // it.
            if (1 == viewType) {
                ((TextView) viewHolder.a.findViewById(R.id.folderName)).setText(item.folderName);
            }
            // A detail line is shown only when it contains the query, ignoring case; with the
            // empty default query every non-null field matches.
            if (item.username != null && Q6.h_2.h0(item.username, str, true)) {
                holder.usernameText.setText(item.username);
                holder.usernameRow.setVisibility(0);
            }
            if (item.url != null && Q6.h_2.h0(item.url, str, true)) {
                holder.urlText.setText(item.url);
                holder.urlRow.setVisibility(0);
            }
            if (item.note != null && Q6.h_2.h0(item.note, str, true)) {
                holder.noteText.setText(item.note);
                holder.noteRow.setVisibility(0);
            }
            Context context = viewHolder.a.getContext();
            i_2.e(context, "itemView.context");
            AppUtils.loadIconInto(holder.icon, context, item.icon);
            View view = viewHolder.a;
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
