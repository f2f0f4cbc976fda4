/*
 * Applies a session change on whatever thread runs it: kind 0 stores time as the session timeout
 * in milliseconds and logs it, and any other kind marks the owner's session active at that time,
 * then submits to the app executor.
 */
package app.measurement;

import core.AppComponent;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionTask implements Runnable {
    public final int kind;
    public final EventSender owner;
    public final long time;

    public SessionTask(EventSender owner, long time, int kind) {
        this.kind = kind;
        this.time = time;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    AppComponent component = this.owner;
                    TimeoutSetting setting = component.getPreferences().sessionTimeout;
                    long milliseconds = this.time;
                    setting.set(milliseconds);
                    component.getLogger().info.log(Long.valueOf(milliseconds), "Session timeout duration set");
                    return;
                }
            default:
                {
                    EventSender eventSender = this.owner;
                    // Here time goes to setSessionActive alongside true, whereas kind 0 treats the
                    // same field as a duration in milliseconds.
                    eventSender.setSessionActive(true, this.time);
                    ((MeasurementApp) eventSender.app).getExecutor().submit(new AtomicReference<>());
                    return;
                }
        }
    }
}
