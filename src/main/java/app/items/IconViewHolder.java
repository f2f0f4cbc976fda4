package app.items;

import recycler.RecyclerViewHolder;

import android.view.View;
import android.widget.ImageView;

/**
 * Fields are assigned by IconAdapter after construction.
 */
public final class IconViewHolder extends RecyclerViewHolder {
    public ImageView iconView;
    public View rootView;

    public IconViewHolder(View view) {
        super(view);
    }
}
