/*
 * Builds the "enabled/total" summary for the security rules preference from shared preferences and
 * two boolean holders owned by the caller. The holders are read each time a summary is requested,
 * so changes the owner makes after construction show up in the next summary.
 */
package app.handlers;

import android.content.SharedPreferences;

import androidx.preference.Preference;

import kotlin.jvm.internal.Ref;

/** Summary provider that counts the enabled security rules */
public final class SecuritySummaryProvider implements Preference.SummaryProvider {

    /**
     * Always false as set by the constructor, so the "/9" branch is never taken.
     */
    public final boolean extended;

    /**
     * Also always false; it would add one only in the "/9" branch.
     */
    public final boolean bonusEnabled;

    public final SharedPreferences prefs;

    public final Ref.BooleanRef canAuthWithBiometric;

    public final Ref.BooleanRef isPremiumUser;

    public SecuritySummaryProvider(SharedPreferences prefs, Ref.BooleanRef canAuthWithBiometric, Ref.BooleanRef isPremiumUser) {
        super();
        this.prefs = prefs;
        this.canAuthWithBiometric = canAuthWithBiometric;
        this.isPremiumUser = isPremiumUser;
        this.extended = false;
        this.bonusEnabled = false;
    }

    @Override
    public final CharSequence provideSummary(Preference preference) {
        // Adds eight 0/1 terms: hidePasswords and allowClipboard count as on when unset,
        // clearClipboard counts only while allowClipboard is on, and the last three need premium;
        // e.g. fresh preferences without biometrics give 0+0+1+0+1+0+0+0 = "2/8".
        int enabledRules = (prefs.getBoolean("autoLock", false) ? 1 : 0) + (canAuthWithBiometric.element ? 1 : 0) + (prefs.getBoolean("hidePasswords", true) ? 1 : 0) + ((prefs.getBoolean("clearClipboard", false) && prefs.getBoolean("allowClipboard", true)) ? 1 : 0) + (prefs.getBoolean("allowClipboard", true) ? 1 : 0) + ((prefs.getBoolean("bruteForceSendEmail", false) && isPremiumUser.element) ? 1 : 0) + ((prefs.getBoolean("bruteForceDelete", false) && isPremiumUser.element) ? 1 : 0) + ((prefs.getBoolean("autoSync", false) && isPremiumUser.element) ? 1 : 0);
        if (!extended) {
            return "" + enabledRules + "/8";
        }
        if (bonusEnabled) {
            enabledRules = enabledRules + 1;
        }
        return "" + enabledRules + "/9";
    }
}
