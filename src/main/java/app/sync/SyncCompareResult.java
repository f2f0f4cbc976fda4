/*
 * Holds a list of compared files and reports it with a fixed SUCCESS status.
 */
package app.sync;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

// The status of a compare result is always SUCCESS.
public final class SyncCompareResult {

    public final ArrayList files;

    public SyncCompareResult(ArrayList files) {
        this.files = files;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyncCompareResult)) {
            return false;
        }
        SyncCompareResult syncCompareResult = (SyncCompareResult) obj;
        syncCompareResult.getClass();
        // Equality rests on the files list alone, compared null-safely, because the status never
        // varies.
        if (!Intrinsics.areEqual(this.files, syncCompareResult.files)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // files must be non-null here; the constant status term only offsets the list hash.
        return this.files.hashCode() + (SyncStatus.SUCCESS.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SyncCompareResult(status=" + SyncStatus.SUCCESS + ", files=" + this.files + ")";
    }
}
