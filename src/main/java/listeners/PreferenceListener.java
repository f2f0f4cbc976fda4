package listeners;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.preference.Preference;

/**
 * Preference summary holder whose role is chosen by {@code kind}, as its callers build it.
 * Kind 23: the main settings page's "build_version" entry shows the installed version name.
 */
public final class PreferenceListener implements Preference.SummaryProvider<Preference> {

    public final int kind;

    public PreferenceListener(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence provideSummary(Preference preference) {
        // Only kind 23 has a summary. Any other kind throws if it is installed as a summary
        // provider.
        if (kind != 23) {
            throw new IllegalStateException("PreferenceListener kind " + kind + " has no summary");
        }
        Context context = preference.getContext();
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName may be null, and the summary is then empty rather than null.
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed; an empty summary is shown if it is not.
            return "";
        }
    }
}
