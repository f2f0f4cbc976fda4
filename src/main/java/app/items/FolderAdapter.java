/*
 * Backs two different lists, depending on kind. In folder mode each row shows a name and a
 * lock-dependent icon, and gets click, long-click and more-button listeners. In the other mode
 * each PasswordHistory entry is shown in a framework two-line row. The kind set at construction
 * decides both the holder that is created and how it is bound. So folders holds FolderEntity
 * objects in one mode and PasswordHistory objects in the other.
 */
package app.items;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ViewClickHandler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.vault.model2.FolderEntity;
import com.lanlaria.passwordmanager.database.entity.PasswordHistory;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import listeners.FolderItemListener;

import java.util.ArrayList;
import java.util.List;

public final class FolderAdapter extends RecyclerView.Adapter {
    public final FolderItemListener listener;
    /**
     * The element type must match kind, or binding fails with ClassCastException.
     */
    public List folders;

    /**
     * Kind 1: the password history list of the detail screen (FolderListFragment), one
     * PasswordHistory row each (the value, and when it was replaced); kind 0: the folder list.
     */
    public int kind;

    /**
     * This constructor leaves listener null. With kind 0, binding a folder row then throws on the
     * listener check.
     */
    public FolderAdapter(int kind, List entries) {
        this.kind = kind;
        this.listener = null;
        this.folders = entries;
    }

    /**
     * kind stays at its default of 0, the folder mode, and the list is empty until folders is
     * replaced.
     */
    public FolderAdapter(FolderItemListener folderItemListener) {
        this.listener = folderItemListener;
        this.folders = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.folders.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int i) {
        // The replacement date is formatted with the locale's date-time format at styles 2 and 3,
        // which are DateFormat.MEDIUM and DateFormat.SHORT.
        if (kind == 1) {
            PasswordHistory entry = (PasswordHistory) this.folders.get(i);
            ((android.widget.TextView) recyclerViewHolder.itemView.findViewById(android.R.id.text1)).setText(entry.getValue());
            ((android.widget.TextView) recyclerViewHolder.itemView.findViewById(android.R.id.text2))
                    .setText(java.text.DateFormat.getDateTimeInstance(2, 3).format(entry.getDate()));
            return;
        }
        // In folder mode only FolderViewHolder rows are bound; any other holder is left untouched.
        if (recyclerViewHolder instanceof FolderViewHolder) {
            FolderViewHolder folderHolder = (FolderViewHolder) recyclerViewHolder;
            FolderEntity folder = (FolderEntity) this.folders.get(i);
            Intrinsics.checkNotNullParameter(folder, "folder");
            FolderItemListener itemListener = this.listener;
            Intrinsics.checkNotNullParameter(itemListener, "listener");
            // A blank or all-whitespace name shows "-" so the row is never empty. Otherwise the
            // trimmed name is shown; for example, "  Work " becomes "Work".
            if (StringsKt.trim(folder.getName()).toString().length() > 0) {
                folderHolder.nameView.setText(StringsKt.trim(folder.getName()).toString());
            } else {
                folderHolder.nameView.setText("-");
            }
            if (folder.isLocked()) {
                folderHolder.iconView.setImageResource(2131230936);
            } else {
                folderHolder.iconView.setImageResource(2131230933);
            }
            // A tap on the row goes to ViewClickHandler with selector 6, a long press to
            // ActionLongClickListener case 1, and a tap on the more button to ActionClickListener
            // case 1, which opens the folder popup.
            ViewClickHandler clickHandler = new ViewClickHandler(itemListener, 6, folder);
            View rowView = folderHolder.rowView;
            rowView.setOnClickListener(clickHandler);
            rowView.setOnLongClickListener(new ActionLongClickListener(itemListener, folderHolder, folder, 1));
            ActionClickListener clickListener = new ActionClickListener(itemListener, folderHolder, folder, 1);
            View moreView = folderHolder.moreView;
            moreView.setOnClickListener(clickListener);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (kind == 1) {
            // A two-line row of the framework: the old password, then its date.
            View row = LayoutInflater.from(viewGroup.getContext()).inflate(android.R.layout.simple_list_item_2, viewGroup, false);
            // An anonymous holder is enough, because binding looks up the two text views by id
            // each time.
            return new RecyclerView.ViewHolder(row) {
            };
        }
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131492929, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf\u2026em_layout, parent, false)");
        return new FolderViewHolder(inflate);
    }
}
