/*
 * Shows a list of ItemForReport rows, and one fixed type number chosen at construction decides how
 * every row looks. Each row uses a FolderHolder inflated from a single layout. While binding, a
 * row decides whether to show a header label by comparing its section or groupKey with the row
 * before it, so items sharing a key must sit next to each other in the list. Clickable rows open
 * the detail screen with the item's id, folder id and icon as extras.
 */
package app.items;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.util2.AppUtils;
import app.vault.model.ItemForReport;
import app.util.UtilsKt;

public final class ItemListAdapter extends RecyclerView.Adapter {
    /**
     * Applies to every row and selects the header rule, which text fields are shown and whether
     * the row is clickable.
     */
    public final int viewType;
    public List items;

    public ItemListAdapter(int type) {
        UtilsKt.checkNonZeroWithMessage(type, "type");
        this.viewType = type;
        // Starts empty, and binding casts each element to ItemForReport, so only such objects
        // belong in it.
        this.items = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The viewType argument is not consulted: every row gets the same layout and a
        // FolderHolder, and the adapter's own type field drives how it is filled.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(2131492956, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf…rity_item, parent, false)");
        return new FolderHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The group label is shown only on the first item of each group.
        boolean show = false;
        // For type 2, a row shows its section only when that section differs from the previous
        // row's. For example, sections A, A, B put labels on rows 0 and 2.
        int type = this.viewType;
        if (type == 2) {
            show = true;
            if (position != 0) {
                int prev = position - 1;
                if (prev < 0 || Intrinsics.areEqual(((ItemForReport) this.items.get(position)).section, ((ItemForReport) this.items.get(prev)).section)) {
                    show = false;
                }
            }
        }
        // Types 1, 5, 6 and 7 apply the same rule to groupKey, with row 0 always labelled.
        // Intrinsics.areEqual counts two null keys as equal.
        if (type == 5 || type == 6 || type == 7 || type == 1) {
            if (position != 0) {
                int prev2 = position - 1;
                if (prev2 >= 0 && !Intrinsics.areEqual(((ItemForReport) this.items.get(position)).groupKey, ((ItemForReport) this.items.get(prev2)).groupKey)) {
                    show = true;
                }
            } else {
                show = true;
            }
        }
        if (holder instanceof FolderHolder) {
            FolderHolder h = (FolderHolder) holder;
            ItemForReport item = (ItemForReport) this.items.get(position);
            Intrinsics.checkNotNullParameter(item, "item");
            UtilsKt.checkNonZeroWithMessage(type, "type");
            // Visibility is reset on every bind because a recycled holder keeps whatever a
            // previous row set.
            h.icon.setVisibility(View.VISIBLE);
            h.infoText.setVisibility(View.GONE);
            h.nameText.setText(item.name);
            Context ctx = h.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(ctx, "itemView.context");
            // The icon is loaded for every type, and types 3 and 4 hide it again further down.
            AppUtils.loadIconInto(h.icon, ctx, item.icon);
            if (type == 2 && show) {
                h.infoText.setVisibility(View.VISIBLE);
                h.infoText.setText(item.section);
            }
            // Type 4 swaps the name for the detail text and never turns the info line on.
            if (type == 4) {
                h.icon.setVisibility(View.GONE);
                h.nameText.setText(item.detail);
            }
            if ((type == 5 || type == 6 || type == 7 || type == 1) && show) {
                h.infoText.setVisibility(View.VISIBLE);
                h.infoText.setText(item.groupLabel);
            }
            // Type 3 (activity log): no icon; the event's payload and date go under its name.
            if (type == 3) {
                h.icon.setVisibility(View.GONE);
                h.infoText.setVisibility(View.VISIBLE);
                h.infoText.setText(item.detail);
            }
            // Item rows open the item's detail; log and username rows are not items.
            if (type == 3 || type == 4) {
                // Cleared so that a recycled holder does not keep a listener left over from an
                // item row.
                h.itemView.setOnClickListener(null);
            } else {
                // A new listener is built on each bind and captures the item bound at that moment.
                h.itemView.setOnClickListener(v -> {
                    android.content.Intent intent = new android.content.Intent(v.getContext(), com.lanlaria.passwordmanager.DetailActivity.class);
                    intent.putExtra("item_id", item.id);
                    intent.putExtra("folder_id", item.folderId);
                    intent.putExtra("item_icon", item.icon);
                    v.getContext().startActivity(intent);
                });
            }
        }
    }
}
