/*
 * Adds one-shot initialization: each constructor call bumps the app's initializerCount, and
 * initialize runs the subclass hook once, counting success in initializedCount.
 */
package app.measurement;

public abstract class BaseInitializer extends AnalyticsTask {
    public boolean initialized;

    public BaseInitializer(MeasurementApp app) {
        super(app);
        ((MeasurementApp) this.app).initializerCount++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // A true return from the hook leaves initialized false and the count unchanged, so
        // checkInitialized still throws afterwards.
        if (onInitialize()) {
            return;
        }
        MeasurementApp app = (MeasurementApp) this.app;
        app.initializedCount.incrementAndGet();
        this.initialized = true;
    }

    public abstract boolean onInitialize();
}
