package app.callbacks;

import android.content.Context;

import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import com.lanlaria.passwordmanager.SettingsActivity;

import kotlin.jvm.internal.Ref;

/**
 * Listener holder whose role is chosen by {@code kind}, as its callers build it.
 * Kind 12: the "autoSync" switch of the security rules page (re-schedules the sync; premium-gated).
 * The popup-menu roles (folder kind 0, tag, search item kind 11) are built by the folder, tag and
 * search screens and are added here with their screens.
 */
public final class ResetRequestListener implements Preference.OnPreferenceChangeListener {

    public final int kind;
    public final Context context;
    public final Ref.BooleanRef isPremiumUser;
    public final SettingsActivity.SecurityRulesFragment fragment;

    /** Kind 12: the auto-sync switch; the premium holder is read when the switch changes. */
    public ResetRequestListener(Context context, Ref.BooleanRef isPremiumUser, SettingsActivity.SecurityRulesFragment fragment, int kind) {
        this.kind = kind;
        this.context = context;
        this.isPremiumUser = isPremiumUser;
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if (kind != 12) {
            throw new IllegalStateException("ResetRequestListener kind " + kind + " is not a preference listener");
        }
        // The scheduler reads "autoSync" from the preferences, and the preference stores the new
        // value only after this listener returns, so the value the switch is about to take is
        // written first (off for a user without premium); otherwise turning the switch on would
        // cancel the sync and turning it off would schedule it.
        boolean enabled = Boolean.TRUE.equals(newValue) && isPremiumUser.element;
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("autoSync", enabled).commit();
        boolean accepted = SettingsActivity.SecurityRulesFragment.onAutoSyncChange(context, isPremiumUser, fragment, preference);
        // The handler resets the switch and shows the subscribe dialog for a user without premium;
        // the change itself must then be refused too, or the switch turns the value back on.
        return accepted && (isPremiumUser.element || !Boolean.TRUE.equals(newValue));
    }
}
