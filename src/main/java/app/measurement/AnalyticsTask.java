/*
 * Gives measurement components checked access to services held on the shared MeasurementApp: each
 * accessor casts the inherited app field, checks the service with a static MeasurementApp helper,
 * then returns it.
 */
package app.measurement;

import core.AppComponent;

public abstract class AnalyticsTask extends AppComponent {

    public AnalyticsTask(MeasurementApp app) {
        super(app);
    }

    @Override
    public final void flush() {
        MeasurementApp app = (MeasurementApp) this.app;
        MeasurementApp.requireReady(app.taskRunner);
        app.taskRunner.drain();
    }

    public final EventSender getMeasurement() {
        MeasurementApp app = (MeasurementApp) this.app;
        MeasurementApp.requireInitialized(app.eventSender);
        return app.eventSender;
    }

    public final ScreenReporter getBundleSender() {
        MeasurementApp app = (MeasurementApp) this.app;
        MeasurementApp.requireInitialized(app.screenReporter);
        return app.screenReporter;
    }

    public final AppConfig getConfig() {
        MeasurementApp app = (MeasurementApp) this.app;
        MeasurementApp.requireInitialized(app.appConfig);
        return app.appConfig;
    }
}
