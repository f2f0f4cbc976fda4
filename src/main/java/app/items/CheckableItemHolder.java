package app.items;

import F0.h0_2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import J6.i_2;

/**
 * Row holder for an item with an icon, a name and a checkbox.
 */
public final class CheckableItemHolder extends h0_2 {
    public final CheckBox checkbox;
    public final ImageView icon;
    public final TextView name;

    /**
     * Looks up the icon, name and checkbox once; the layout must contain all three ids.
     */
    public CheckableItemHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.icon);
        i_2.e(findViewById, "view.findViewById(R.id.icon)");
        this.icon = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.name);
        i_2.e(findViewById2, "view.findViewById(R.id.name)");
        this.name = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.checkbox);
        i_2.e(findViewById3, "view.findViewById(R.id.checkbox)");
        this.checkbox = (CheckBox) findViewById3;
    }
}
