/*
 * Holds one activity-log entry in immutable fields. The two-argument constructor passes the
 * current time, as epoch milliseconds, and a generated id to the full constructor. The full
 * constructor is the form used for an entry whose id and date are already known.
 */
package app.vault.model2;

import java.util.Date;

import app.util.UtilsKt;
import converters.ColumnIndex;
import kotlin.jvm.internal.Intrinsics;

/**
 * An entry of the activity log: what happened (name), its detail (payload) and when.
 */
public final class SecurityEvent {
    private final String id;
    private final String name;
    private final String payload;
    private final long date;

    public SecurityEvent(long date, String id, String name, String payload) {
        // Only id is checked here; name and payload may be null.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.name = name;
        this.payload = payload;
        this.date = date;
    }

    /** A new entry, dated now. */
    public SecurityEvent(String name, String payload) {
        this(ColumnIndex.fromDate(new Date()), UtilsKt.randomUuid("randomUUID().toString()"), name, payload);
    }

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getPayload() {
        return payload;
    }

    public final long getDate() {
        return date;
    }
}
