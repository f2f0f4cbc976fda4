/*
 * Shows the custom icons in items as image-only rows. Each row's click and long click are wired to
 * case 0 of ActionClickListener and ActionLongClickListener. Those handlers reach the hosting
 * fragment and the list through iconStore, so iconStore links a row to what happens when it is
 * tapped.
 */
package app.items;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanlaria.passwordmanager.R;

import app.vault.model2.CustomIcon;
import handlers.DropboxClient;
import kotlin.jvm.internal.Intrinsics;
import app.util2.AppUtils;

import java.util.List;

public final class IconAdapter extends RecyclerView.Adapter {
    public final DropboxClient iconStore;
    /**
     * While this is null the adapter reports zero rows.
     */
    public List items;

    public IconAdapter(DropboxClient iconStore) {
        this.iconStore = iconStore;
    }

    @Override
    public final int getItemCount() {
        List list = this.items;
        if (list == null) {
            return 0;
        }
        Intrinsics.checkNotNull(list);
        return list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int i) {
        IconViewHolder holder = (IconViewHolder) recyclerViewHolder;
        List list = this.items;
        Intrinsics.checkNotNull(list);
        CustomIcon customIcon = (CustomIcon) list.get(i);
        ImageView imageView = holder.iconView;
        Context context = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "holder.mImageView.context");
        // The image is loaded from the icon's path on every bind, because a recycled holder still
        // has the view it used for an earlier icon.
        AppUtils.loadIconInto(imageView, context, customIcon.getPath());
        // New listeners on every bind tie the click and long click to the icon now at this
        // position, not to one the holder showed before.
        ActionClickListener clickListener = new ActionClickListener(this, customIcon, holder, 0);
        View view = holder.rootView;
        view.setOnClickListener(clickListener);
        view.setOnLongClickListener(new ActionLongClickListener(this, customIcon, holder, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Uses the same row layout that CustomIconAdapter inflates for a non-zero layoutMode.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131492944, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(mContext).inflate(R\u2026hout_text, parent, false)");
        IconViewHolder holder = new IconViewHolder(inflate);
        View findViewById = inflate.findViewById(R.id.image);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.image)");
        holder.iconView = (ImageView) findViewById;
        holder.rootView = inflate;
        return holder;
    }
}
