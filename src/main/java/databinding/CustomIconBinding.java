package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the custom icon list: the icons container and the empty-state layout.
 */
public final class CustomIconBinding {
    public final ConstraintLayout root;
    public final FrameLayout iconsContainer;
    public final LinearLayout iconsLayout;

    /** Same view as iconsLayout, under the name IconListObserver reads. */
    public final LinearLayout emptyView;

    public CustomIconBinding(ConstraintLayout root, FrameLayout iconsContainer, LinearLayout iconsLayout) {
        this.root = root;
        this.iconsContainer = iconsContainer;
        this.iconsLayout = iconsLayout;
        // emptyView and iconsLayout are one view, so showing or hiding the empty state toggles
        // that same layout.
        this.emptyView = iconsLayout;
    }
}
