package app.sync;

import java.io.File;
import java.util.ArrayList;

/**
 * The change lists of one entity type during a sync merge (BaseSyncManager.b()): owner is the
 * merged list written out, payload the remote rows missing locally (inserted), extra the remote
 * rows that replace older local ones (updated), buffer the local rows to delete, and client the
 * files to upload. merge.ComparisonUtils.applyChanges applies payload/extra/buffer locally.
 */
public final class RequestHandler<T> {
    /**
     * mode is stored as given and is not read by this class.
     */
    public final int mode;
    public final ArrayList<File> client;
    public final ArrayList<T> payload;
    public final ArrayList<T> extra;
    public final ArrayList<T> buffer;
    public final ArrayList<T> owner;

    /**
     * The lists are kept as passed, not copied, so later additions by the caller show up here.
     */
    public RequestHandler(ArrayList<File> client, ArrayList<T> payload, ArrayList<T> extra, ArrayList<T> buffer,
            ArrayList<T> owner, int mode) {
        this.mode = mode;
        this.client = client;
        this.payload = payload;
        this.extra = extra;
        this.buffer = buffer;
        this.owner = owner;
    }
}
