/*
 * Holds the image, label and root views of a CustomIconAdapter row. The adapter sets all three
 * right after construction, and they are null until then.
 */
package app.items;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class CustomIconViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView textView;
    public View rootView;

    public CustomIconViewHolder(View view) {
        super(view);
    }
}
