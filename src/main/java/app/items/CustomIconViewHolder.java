package app.items;

import recycler.RecyclerViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Fields are assigned by CustomIconAdapter after construction.
 */
public final class CustomIconViewHolder extends RecyclerViewHolder {
    public ImageView imageView;
    public TextView textView;
    public View rootView;

    public CustomIconViewHolder(View view) {
        super(view);
    }
}
