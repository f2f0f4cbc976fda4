package app.ui;

/**
 * What a tag row of FolderTagsActivity acts on (OverviewTagAdapter mode 2): the tag list's
 * RecyclerView (whose context anchors the row's popup menu) and the FolderTagsActivity (the
 * popup's rename / delete go through it). The row's action button is ActionClickListener's
 * default kind. The activity builds it with kind 10.
 */
public final class TagActionListener {
    public final int kind;
    /** The activity's tag RecyclerView. */
    public final Object recyclerView;
    /** The FolderTagsActivity. */
    public final Object activity;

    /**
     * The argument order differs from the field order. Both references are typed Object, so a swap
     * is not caught at compile time.
     */
    public TagActionListener(Object recyclerView, int kind, Object activity) {
        this.kind = kind;
        this.recyclerView = recyclerView;
        this.activity = activity;
    }
}
