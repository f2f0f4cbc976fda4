package app.items;

import F0.h0_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import J6.i_2;

/**
 * Row holder for an item with an icon, a name and an action button of any view type.
 */
public final class ActionItemHolder extends h0_2 {
    public final View actionButton;
    public final ImageView icon;
    public final TextView name;

    /**
     * The layout must hold the name, actionBtn and icon ids.
     */
    public ActionItemHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.name);
        i_2.e(findViewById, "view.findViewById(R.id.name)");
        this.name = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.actionBtn);
        i_2.e(findViewById2, "view.findViewById(R.id.actionBtn)");
        this.actionButton = findViewById2;
        View findViewById3 = view.findViewById(R.id.icon);
        i_2.e(findViewById3, "view.findViewById(R.id.icon)");
        this.icon = (ImageView) findViewById3;
    }
}
