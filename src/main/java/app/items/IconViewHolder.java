/*
 * Keeps the image view and root view of an IconAdapter row. The adapter sets both right after
 * construction.
 */
package app.items;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;

public final class IconViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public View rootView;

    public IconViewHolder(View view) {
        super(view);
    }
}
