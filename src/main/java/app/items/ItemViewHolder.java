/*
 * Caches the image, name, date and info views of an item row, so binding code can set them without
 * repeated lookups. Every lookup is checked at creation. A row layout missing R.id.image,
 * R.id.name, R.id.date or R.id.info throws when the holder is built. The fields are final, so the
 * holder keeps these views for its whole life while their content is rebound.
 */
package app.items;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlaria.passwordmanager.R;

import kotlin.jvm.internal.Intrinsics;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView dateView;
    public final TextView infoView;
    public final ImageView imageView;
    public final TextView nameView;

    public ItemViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.image);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.image)");
        this.imageView = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.name);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.name)");
        this.nameView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.date);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.date)");
        this.dateView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.info);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.info)");
        this.infoView = (TextView) findViewById4;
    }
}
