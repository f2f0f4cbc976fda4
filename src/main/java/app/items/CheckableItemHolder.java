/*
 * Holds the icon, name label and checkbox of one checkable list row, found once when the row view
 * is created, so that later binding only has to set their contents.
 */
package app.items;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import com.lanlaria.passwordmanager.R;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class CheckableItemHolder extends RecyclerView.ViewHolder {
    public final CheckBox checkbox;
    public final ImageView icon;
    public final TextView name;

    public CheckableItemHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.icon);
        // Each lookup is checked before its cast, so a layout missing any of the three ids fails
        // here with a message naming that lookup.
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.icon)");
        this.icon = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.name);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.name)");
        this.name = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.checkbox);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.checkbox)");
        // The cast throws if the view with this id is not a CheckBox.
        this.checkbox = (CheckBox) findViewById3;
    }
}
