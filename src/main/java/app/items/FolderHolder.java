/*
 * Caches the icon, name and info views of one inflated list row, so a binding adapter can fill
 * them without searching the view tree again. Every field is final and assigned once in the
 * constructor.
 */
package app.items;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import com.lanlaria.passwordmanager.R;
import android.widget.ImageView;
import android.widget.TextView;

public final class FolderHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView infoText;
    public final TextView nameText;
    public FolderHolder(View view) {
        super(view);
        // Each lookup is checked right away, so a layout missing one of these ids fails when the
        // holder is built rather than later during binding.
        View findViewById = view.findViewById(R.id.image);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.image)");
        this.icon = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.name);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.name)");
        this.nameText = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.info);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.info)");
        this.infoText = (TextView) findViewById3;
    }
}
