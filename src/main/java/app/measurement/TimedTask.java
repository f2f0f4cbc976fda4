/*
 * Runs a deferred timed step against its target: kind 0 passes time to a ClockTask's tick, and any
 * other kind records time with the app's time tracker.
 */
package app.measurement;

public final class TimedTask implements Runnable {
    public final int kind;
    public final AnalyticsTask target;
    public final long time;

    public TimedTask(AnalyticsTask target, long time, int kind) {
        this.kind = kind;
        this.time = time;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ClockTask) this.target).tick(this.time);
                return;
            default:
                {
                    // Any kind other than 0 needs a ScreenReporter target, or this cast throws
                    // ClassCastException.
                    ScreenReporter reporter = (ScreenReporter) this.target;
                    ((MeasurementApp) reporter.app).getTimeTracker().record(this.time);
                    reporter.pendingTask = null;
                    return;
                }
        }
    }
}
