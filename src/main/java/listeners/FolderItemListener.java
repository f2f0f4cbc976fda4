package listeners;

/**
 * What a folder row of FolderFragment acts on (FolderAdapter.listener): the FolderFragment that
 * lists the folders and its RecyclerView (whose context anchors the row's popup menu). A row tap
 * (ViewClickHandler default) opens the folder's tags through the fragment; the row's "more"
 * button (ActionClickListener kind 1) opens the rename / delete menu.
 */
public final class FolderItemListener {
    /** The FolderFragment. */
    public final Object fragment;
    /** The fragment's folder RecyclerView. */
    public final Object recyclerView;

    /**
     * Both fields are plain Objects, and their users cast them to the fragment and the
     * RecyclerView.
     */
    public FolderItemListener(Object fragment, Object recyclerView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }
}
