package app.items;

import F0.h0_2;

import J6.i_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one search result row; the three Row views wrap the optional username, url
 * and note lines so they can be hidden as a whole.
 */
public final class SearchHolder extends h0_2 {
    public final ImageView icon;
    public final TextView nameText;
    public final TextView noteText;
    public final View noteRow;
    public final TextView urlText;
    public final View urlRow;
    public final TextView usernameText;
    public final View usernameRow;

    /**
     * Every lookup is checked non-null, so both search layouts must contain all eight ids or
     * construction fails.
     */
    public SearchHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.image);
        i_2.e(findViewById, "itemView.findViewById(R.id.image)");
        this.icon = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.name);
        i_2.e(findViewById2, "itemView.findViewById(R.id.name)");
        this.nameText = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.username);
        i_2.e(findViewById3, "itemView.findViewById(R.id.username)");
        this.usernameText = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.url);
        i_2.e(findViewById4, "itemView.findViewById(R.id.url)");
        this.urlText = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.note);
        i_2.e(findViewById5, "itemView.findViewById(R.id.note)");
        this.noteText = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.usernameView);
        i_2.e(findViewById6, "itemView.findViewById(R.id.usernameView)");
        this.usernameRow = findViewById6;
        View findViewById7 = view.findViewById(R.id.urlView);
        i_2.e(findViewById7, "itemView.findViewById(R.id.urlView)");
        this.urlRow = findViewById7;
        View findViewById8 = view.findViewById(R.id.noteView);
        i_2.e(findViewById8, "itemView.findViewById(R.id.noteView)");
        this.noteRow = findViewById8;
    }
}
