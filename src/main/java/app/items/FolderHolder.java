package app.items;

import F0.h0_2;

import J6.i_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the icon, name and info views of one folder row.
 */
public final class FolderHolder extends h0_2 {
    public final ImageView icon;
    public final TextView infoText;
    public final TextView nameText;
    /**
     * Each lookup is checked non-null, so the layout must define image, name and info.
     */
    public FolderHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.image);
        i_2.e(findViewById, "itemView.findViewById(R.id.image)");
        this.icon = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.name);
        i_2.e(findViewById2, "itemView.findViewById(R.id.name)");
        this.nameText = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.info);
        i_2.e(findViewById3, "itemView.findViewById(R.id.info)");
        this.infoText = (TextView) findViewById3;
    }
}
