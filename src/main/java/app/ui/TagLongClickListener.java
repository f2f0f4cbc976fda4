/*
 * Long-press handler for a tag view that opens the tag's popup menu only when the tag is not a
 * system tag.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.widget.PopupMenu;
import app.vault.model2.Tag;

public final class TagLongClickListener implements View.OnLongClickListener {

    public final PopupMenu popupMenu;

    public final Tag tag;

    public TagLongClickListener(Tag tag, PopupMenu popupMenu) {
        this.tag = tag;
        this.popupMenu = popupMenu;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        Tag tag = this.tag;
        Intrinsics.checkNotNullParameter(tag, "$tag");
        PopupMenu tagPopupMenu = this.popupMenu;
        Intrinsics.checkNotNullParameter(tagPopupMenu, "$mPopupMenu");
        if (!tag.isSystem()) {
            tagPopupMenu.show();
        }
        // Always reports the long press as handled, so even for a system tag no further long-click
        // handling runs.
        return true;
    }
}
