package app.dispatch;

import util.Intrinsics;
import work.SyncRequestBuilder;

/**
 * Pairs a work spec id with its progress; both must be non-null.
 */
public final class WorkProgress {
    public final SyncRequestBuilder progress;
    public final String workSpecId;

    public WorkProgress(String workSpecId, SyncRequestBuilder syncRequestBuilder) {
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        Intrinsics.checkNotNullParameter(syncRequestBuilder, "progress");
        this.workSpecId = workSpecId;
        this.progress = syncRequestBuilder;
    }
}
