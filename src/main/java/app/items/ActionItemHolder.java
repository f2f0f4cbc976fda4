/*
 * Caches the name label, action button and icon views of one list row, looked up once when the row
 * view is built, so binding code can reach them without repeated searches.
 */
package app.items;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import com.lanlaria.passwordmanager.R;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class ActionItemHolder extends RecyclerView.ViewHolder {
    public final View actionButton;
    public final ImageView icon;
    public final TextView name;

    public ActionItemHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.name);
        // Fails with a null-pointer exception here if the row layout has no view with this id, so
        // a wrong layout breaks at construction rather than during binding.
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.name)");
        this.name = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.actionBtn);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.actionBtn)");
        // Kept as a plain View, so any kind of view can serve as the action control.
        this.actionButton = findViewById2;
        View findViewById3 = view.findViewById(R.id.icon);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.icon)");
        this.icon = (ImageView) findViewById3;
    }
}
