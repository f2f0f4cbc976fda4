/*
 * Drives one RecyclerView in one of three modes, picked by the constructor: item overviews with
 * row click and long click, selectable tags with a checkbox, or tags with an action button. The
 * mode is stored in type and the callback in listener, and neither changes afterwards.
 * onCreateViewHolder inflates the layout for that mode, and onBindViewHolder casts each entry of
 * items and the listener to the matching classes. Nothing here calls notify methods, so callers
 * that fill or replace items must notify the adapter themselves. Entries of the wrong class fail
 * with a ClassCastException at bind time.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.AccountDao;
import app.items.ActionClickListener;
import app.items.ActionLongClickListener;
import app.items.ActionItemHolder;
import app.items.CheckableItemHolder;
import app.items.TagViewHolder;
import app.util2.AppUtils;
import app.vault.model.ItemOverview;
import app.vault.model.SelectableTag;
import app.vault.model2.Tag;
import app.wrapper.IconSelectionCallback;
import app.ui.TagActionListener;

import java.util.ArrayList;
import java.util.List;

public final class OverviewTagAdapter extends RecyclerView.Adapter {

    // Kind of rows shown: 0 = item overviews, 1 = selectable tags, 2 = tags with an action button
    public final int type;

    /**
     * Held as Object because its class depends on the mode; each bind branch casts it back to
     * AccountDao, IconSelectionCallback or TagActionListener.
     */
    public final Object listener;

    /**
     * Raw list whose entries must be ItemOverview, SelectableTag or Tag to match type; it starts
     * empty, so the list shows no rows until it is filled.
     */
    public List items;

    /**
     * Mode 0: item overview rows whose click and long click go to the given AccountDao.
     */
    public OverviewTagAdapter(AccountDao accountDao) {
        this.type = 0;
        this.listener = accountDao;
        this.items = new ArrayList();
    }

    /**
     * Mode 1: checkable tag rows whose checkbox taps go to the given callback.
     */
    public OverviewTagAdapter(IconSelectionCallback callback) {
        this.type = 1;
        this.listener = callback;
        this.items = new ArrayList();
    }

    /**
     * Mode 2: tag rows whose action button taps go to the given listener.
     */
    public OverviewTagAdapter(TagActionListener listener) {
        this.type = 2;
        this.listener = listener;
        this.items = new ArrayList();
    }

    /**
     * Every mode counts rows the same way, one per entry in items.
     */
    @Override
    public final int getItemCount() {
        switch (type) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            case 2:
                return items.size();
        }
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branches on the adapter's fixed mode rather than on a view type. The instanceof checks
        // pass because onCreateViewHolder builds the holder class for the same mode; a holder of
        // another class would leave the row unbound.
        switch (type) {
            case 0:
                if (holder instanceof TagViewHolder) {
                    TagViewHolder tagViewHolder = (TagViewHolder) holder;

                    ItemOverview currentItem = (ItemOverview) this.items.get(position);
                    AccountDao listener = (AccountDao) this.listener;
                    Intrinsics.checkNotNullParameter(currentItem, "itemOverview");
                    Intrinsics.checkNotNullParameter(listener, "listener");

                    String name = currentItem.name;
                    TextView textView = tagViewHolder.textView;
                    // Null or whitespace-only names show a dash; otherwise the name is trimmed, so
                    // "  Mail " displays as "Mail".
                    if (name == null || StringsKt.isBlank(name)) {
                        textView.setText("-");
                    } else {
                        textView.setText(StringsKt.trim(currentItem.name).toString());
                    }
                    Context context = tagViewHolder.itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                    AppUtils.loadIconInto(tagViewHolder.imageView, context, currentItem.icon);

                    // Listeners are rebuilt on every bind, so a recycled row reports the item now
                    // at this position, not the one it showed before.
                    ActionClickListener onClickListener = new ActionClickListener(listener, currentItem, tagViewHolder, 3);
                    View itemView = tagViewHolder.itemView;
                    itemView.setOnClickListener(onClickListener);

                    itemView.setOnLongClickListener(new ActionLongClickListener(listener, currentItem, tagViewHolder, 2));
                }
                return;
            case 1:
                if (holder instanceof CheckableItemHolder) {
                    CheckableItemHolder checkableItemHolder = (CheckableItemHolder) holder;

                    SelectableTag currentItem = (SelectableTag) this.items.get(position);
                    IconSelectionCallback iconSelectionCallback = (IconSelectionCallback) this.listener;
                    Intrinsics.checkNotNullParameter(currentItem, "selectableTag");
                    Intrinsics.checkNotNullParameter(iconSelectionCallback, "listener");

                    // The name is trimmed before the emptiness test, so a name of only spaces
                    // shows "-".
                    CharSequence trimmedName = StringsKt.trim(currentItem.name).toString();
                    TextView textView2 = checkableItemHolder.name;
                    if (!(trimmedName.length() > 0)) {
                        textView2.setText("-");
                    } else {
                        textView2.setText(StringsKt.trim(currentItem.name).toString());
                    }

                    // The checkbox state is set from isSelected on every bind, since a recycled
                    // holder still carries the previous row's check.
                    boolean selected = currentItem.isSelected;
                    CheckBox checkBox = checkableItemHolder.checkbox;
                    checkBox.setChecked(selected);
                    ImageView imageView = checkableItemHolder.icon;
                    Context context = imageView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "icon.context");
                    AppUtils.loadIconInto(imageView, context, currentItem.icon);

                    // Only the checkbox reacts to taps in this mode; the row itself gets no click
                    // listener.
                    checkBox.setOnClickListener(new ActionClickListener(currentItem, checkableItemHolder, iconSelectionCallback, 5));
                }
                return;
            // Mode 2 lands here, as would any other value, although the constructors only set 0, 1
            // or 2.
            default:
                if (holder instanceof ActionItemHolder) {
                    ActionItemHolder actionItemHolder = (ActionItemHolder) holder;
                    Tag currentItem = (Tag) this.items.get(position);
                    TagActionListener clickListener = (TagActionListener) this.listener;
                    Intrinsics.checkNotNullParameter(currentItem, "tag");
                    Intrinsics.checkNotNullParameter(clickListener, "listener");

                    CharSequence trimmedName = StringsKt.trim(currentItem.getName()).toString();
                    TextView textView3 = actionItemHolder.name;
                    if (!(trimmedName.length() > 0)) {
                        textView3.setText("-");
                    } else {
                        textView3.setText(StringsKt.trim(currentItem.getName()).toString());
                    }
                    Context context = actionItemHolder.itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                    String icon = currentItem.getIcon();
                    AppUtils.loadIconInto(actionItemHolder.icon, context, icon);

                    // Only the action button is wired, so taps elsewhere on the row do nothing.
                    ActionClickListener actionClickListener = new ActionClickListener(currentItem, clickListener, actionItemHolder, 6);
                    actionItemHolder.actionButton.setOnClickListener(actionClickListener);
                }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because getItemViewType is not overridden, so every row of one
        // adapter uses the layout chosen by type.
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                // attachToRoot is false because RecyclerView adds the row to parent itself;
                // passing parent still lets the layout's own size parameters apply.
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_icon_with_text, parent, false);
                Intrinsics.checkNotNullExpressionValue(itemView, "from(parent.context).inf\u2026with_text, parent, false)");
                TagViewHolder tagViewHolder = new TagViewHolder(itemView);
                return tagViewHolder;
            case 1:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View itemView2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_select_tag, parent, false);
                Intrinsics.checkNotNullExpressionValue(itemView2, "from(parent.context).inf\u2026elect_tag, parent, false)");
                CheckableItemHolder checkableItemHolder = new CheckableItemHolder(itemView2);
                return checkableItemHolder;
        }
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_single_tag_layout, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView3, "from(parent.context).inf\u2026ag_layout, parent, false)");
        ActionItemHolder actionItemHolder = new ActionItemHolder(itemView3);
        return actionItemHolder;
    }

}
