/*
 * Watches shared preferences and, only when the IABTCF_TCString key changes, cancels the service's
 * pending delayed post and schedules it again with a delay of 500.
 */
package app.measurement;

import android.content.SharedPreferences;

import common.Tasks;

public final class TcStringListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public EventSender service;

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        EventSender svc = this.service;
        svc.getClass();
        // Comparing from the literal side keeps a null key from throwing.
        if ("IABTCF_TCString".equals(key)) {
            svc.getLogger().debug.log("IABTCF_TCString change picked up in listener.");
            DelayedPoster poster = svc.poster;
            Tasks.cancel(poster);
            poster.scheduleDelayed(500L);
        }
    }
}
