/*
 * Captures the arguments of one event log call so the call can run later as a Runnable; run hands
 * every stored field unchanged to the owner's logEventInternal.
 */
package app.measurement;

import android.os.Bundle;

public final class EventTask implements Runnable {
    public final boolean flag1;
    public final boolean flag2;
    public final boolean flag3;
    public final EventSender owner;
    public final String eventName;
    public final Bundle params;
    public final String origin;
    public final long timestamp;

    public EventTask(EventSender owner, String eventName, String origin, long timestamp, Bundle params, boolean flag1, boolean flag2, boolean flag3) {
        this.eventName = eventName;
        this.origin = origin;
        this.timestamp = timestamp;
        this.params = params;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Argument order must match logEventInternal: name, origin, timestamp, params, then the
        // three flags in their constructor order.
        this.owner.logEventInternal(this.eventName, this.origin, this.timestamp, this.params, this.flag1, this.flag2, this.flag3);
    }
}
