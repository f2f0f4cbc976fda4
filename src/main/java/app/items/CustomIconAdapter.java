/*
 * Lists Icon entries, each with its name and image, and reports a tap to an IconSelectionCallback.
 * layoutMode decides which row layout is inflated. Binding fills in the text and image, then
 * attaches an ActionClickListener with case 2, which forwards the tapped icon to the callback.
 */
package app.items;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlaria.passwordmanager.R;

import kotlin.jvm.internal.Intrinsics;

import app.vault.model.Icon;
import app.wrapper.IconSelectionCallback;
import app.util2.AppUtils;

import java.util.List;

public final class CustomIconAdapter extends RecyclerView.Adapter {
    /**
     * A null list reports zero rows, so onBindViewHolder is never called while it is null.
     */
    public final List icons;
    /**
     * 0 inflates one row layout and any other value inflates another. Both layouts must contain
     * R.id.image and R.id.textView, because the holder requires both.
     */
    public final int layoutMode;
    public final IconSelectionCallback listener;

    public CustomIconAdapter(List list, int i, IconSelectionCallback iconSelectionCallback) {
        this.icons = list;
        this.layoutMode = i;
        this.listener = iconSelectionCallback;
    }

    @Override
    public final int getItemCount() {
        List list = this.icons;
        if (list == null) {
            return 0;
        }
        Intrinsics.checkNotNull(list);
        return list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int i) {
        CustomIconViewHolder holder = (CustomIconViewHolder) recyclerViewHolder;
        List list = this.icons;
        Intrinsics.checkNotNull(list);
        Icon icon = (Icon) list.get(i);
        // The name is set as given. The path must not be null, or checkNotNull throws before the
        // image is loaded.
        String str = icon.name;
        holder.textView.setText(str);
        ImageView imageView = holder.imageView;
        Context context = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "holder.mImageView.context");
        String str2 = icon.path;
        Intrinsics.checkNotNull(str2);
        AppUtils.loadIconInto(imageView, context, str2);
        // A new listener is made on every bind, so a recycled holder's click refers to the icon
        // now at this position.
        ActionClickListener clickListener = new ActionClickListener(this, icon, holder, 2);
        View rootView = holder.rootView;
        rootView.setOnClickListener(clickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context = viewGroup.getContext();
        View view;
        if (this.layoutMode == 0) {
            view = LayoutInflater.from(context).inflate(2131492943, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, "from(mContext).inflate(R\u2026with_text, parent, false)");
        } else {
            view = LayoutInflater.from(context).inflate(2131492944, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, "from(mContext).inflate(R\u2026hout_text, parent, false)");
        }
        CustomIconViewHolder holder = new CustomIconViewHolder(view);
        // The views are found once here and kept in the holder, so binding needs no findViewById
        // calls.
        View findViewById = view.findViewById(R.id.image);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.image)");
        holder.imageView = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.textView);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.textView)");
        holder.textView = (TextView) findViewById2;
        holder.rootView = view;
        return holder;
    }
}
