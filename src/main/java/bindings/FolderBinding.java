package bindings;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding of the folder list: add button, loading indicator, top layout and the list.
 */
public final class FolderBinding {
    public final ConstraintLayout root;
    public final FloatingActionButton addButton;
    public final ProgressBar loadingView;
    public final LinearLayout topLayout;
    public final RecyclerView recyclerView;

    // The same views under the names FolderFragmentCallback reads.
    public final RecyclerView folderList;
    public final LinearLayout emptyView;

    public FolderBinding(ConstraintLayout root, FloatingActionButton addButton, ProgressBar loadingView,
            LinearLayout topLayout, RecyclerView recyclerView) {
        this.root = root;
        this.addButton = addButton;
        this.loadingView = loadingView;
        this.topLayout = topLayout;
        this.recyclerView = recyclerView;
        // folderList and recyclerView are one object; an adapter set through either name shows in
        // the same list.
        this.folderList = recyclerView;
        // emptyView is the same LinearLayout as topLayout, so showing or hiding the empty state
        // through one does the same to the other.
        this.emptyView = topLayout;
    }
}
