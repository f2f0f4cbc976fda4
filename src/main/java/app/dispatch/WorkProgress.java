/*
 * Pairs a work spec ID with its progress `Data`; the constructor rejects a null for either
 * argument before storing both in final fields.
 */
package app.dispatch;

import kotlin.jvm.internal.Intrinsics;
import androidx.work.Data;

public final class WorkProgress {
    public final Data progress;
    public final String workSpecId;

    public WorkProgress(String workSpecId, Data syncRequestBuilder) {
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        Intrinsics.checkNotNullParameter(syncRequestBuilder, "progress");
        this.workSpecId = workSpecId;
        this.progress = syncRequestBuilder;
    }
}
