/*
 * Holds the views of one search result row, looked up once by id so SearchAdapter can bind without
 * repeated searches. The header layout and the plain layout both use this class, so each must
 * contain all eight ids; a missing one fails in the constructor with the id named in the message.
 */
package app.items;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import com.lanlaria.passwordmanager.R;
import android.widget.ImageView;
import android.widget.TextView;

public final class SearchHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView nameText;
    public final TextView noteText;
    /**
     * noteRow, urlRow and usernameRow are the containers whose visibility SearchAdapter toggles,
     * while the matching text views only receive the matched value.
     */
    public final View noteRow;
    public final TextView urlText;
    public final View urlRow;
    public final TextView usernameText;
    public final View usernameRow;

    public SearchHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.image);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.image)");
        this.icon = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.name);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.name)");
        this.nameText = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.username);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.username)");
        this.usernameText = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.url);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.url)");
        this.urlText = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.note);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.note)");
        this.noteText = (TextView) findViewById5;
        // The row containers are kept as plain View since only their visibility changes, never
        // their content.
        View findViewById6 = view.findViewById(R.id.usernameView);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.usernameView)");
        this.usernameRow = findViewById6;
        View findViewById7 = view.findViewById(R.id.urlView);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "itemView.findViewById(R.id.urlView)");
        this.urlRow = findViewById7;
        View findViewById8 = view.findViewById(R.id.noteView);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "itemView.findViewById(R.id.noteView)");
        this.noteRow = findViewById8;
    }
}
