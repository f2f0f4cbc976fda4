/*
 * Fetches one flag value for the owner's app on whatever thread runs it and hands it back through
 * a shared AtomicReference: kind 0 reads FLAG_A through getFlagValue, and any other kind reads
 * FLAG_B through getFlagValueAlt.
 */
package app.measurement;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultTask implements Runnable {
    public final int kind;
    public final AtomicReference result;
    public final EventSender owner;

    public ResultTask(EventSender owner, AtomicReference result, int kind) {
        this.kind = kind;
        this.result = result;
        this.owner = owner;
    }

    private final void loadFlagValue() {
        // Setting and notifying inside the reference's monitor lets a thread waiting on that same
        // object wake and see the value; notify sits in finally so a waiter is woken even if the
        // lookup throws.
        synchronized (this.result) {
            try {
                AtomicReference ref = this.result;
                MeasurementApp app = (MeasurementApp) this.owner.app;
                ref.set(app.helper.getFlagValue(app.getContext().getAppId(), Flags.FLAG_A));
            } finally {
                this.result.notify();
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                loadFlagValue();
                return;
            default:
                synchronized (this.result) {
                    try {
                        AtomicReference ref = this.result;
                        MeasurementApp app = (MeasurementApp) this.owner.app;
                        ref.set(app.helper.getFlagValueAlt(app.getContext().getAppId(), Flags.FLAG_B));
                    } finally {
                        this.result.notify();
                    }
                }
                return;
        }
    }
}
