package handlers;

/**
 * What a custom-icon row's click and long press act on (IconAdapter.iconStore): the
 * CustomIconFragment that shows the icons and the RecyclerView they are listed in (its context
 * anchors the option menu). ActionClickListener kind 0 / ActionLongClickListener kind 0 read
 * both fields.
 */
public final class DropboxClient {
    /** The CustomIconFragment. */
    public final Object fragment;
    /** The fragment's icon RecyclerView. */
    public final Object recyclerView;

    /**
     * Both are typed Object, so readers must cast them; passing them in the wrong order only fails
     * at that cast.
     */
    public DropboxClient(Object fragment, Object recyclerView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }
}
