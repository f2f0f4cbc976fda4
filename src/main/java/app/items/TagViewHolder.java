/*
 * Holds the image and text views of a tag row, found by R.id.image and R.id.textView when the
 * holder is created; a missing view throws then. ActionClickListener case 3 uses its image view as
 * the shared transition element, and ActionLongClickListener case 2 uses it as the popup anchor.
 */
package app.items;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlaria.passwordmanager.R;

import kotlin.jvm.internal.Intrinsics;

public final class TagViewHolder extends RecyclerView.ViewHolder {
    public final TextView textView;
    public final ImageView imageView;

    public TagViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.image);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.image)");
        this.imageView = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.textView);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.textView)");
        this.textView = (TextView) findViewById2;
    }
}
