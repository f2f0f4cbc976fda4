/*
 * Finds the name, more-button, icon and clickable-row views of a folder row once, for
 * FolderAdapter to bind and attach listeners to. Every lookup is checked. A layout missing
 * R.id.name, R.id.more, R.id.icon or R.id.view therefore fails when the holder is created rather
 * than at bind time.
 */
package app.items;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlaria.passwordmanager.R;

import kotlin.jvm.internal.Intrinsics;

public final class FolderViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final View moreView;
    public final ImageView iconView;
    public final View rowView;

    public FolderViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.name);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.name)");
        this.nameView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.more);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.more)");
        this.moreView = findViewById2;
        View findViewById3 = view.findViewById(R.id.icon);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.icon)");
        this.iconView = (ImageView) findViewById3;
        View findViewById4 = view.findViewById(R.id.view);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.view)");
        this.rowView = findViewById4;
    }
}
