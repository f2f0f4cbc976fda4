/*
 * Handles a Boolean that reports whether security rules may be enabled. The value is copied into a
 * shared BooleanRef so its creator can read it later, and a false value turns off the brute-force
 * email, brute-force delete and auto-sync switches. It is a one-argument Kotlin function that
 * returns Unit.
 */
package com.lanlaria.passwordmanager;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class SecurityRulesSwitchListener extends Lambda implements Function1 {
    /**
     * This flag is shared with the creator of this listener, and every call overwrites its
     * element.
     */
    public final Ref.BooleanRef enabledState;
    public final SettingsActivity.SecurityRulesFragment fragment;

    public SecurityRulesSwitchListener(Ref.BooleanRef enabledState, SettingsActivity.SecurityRulesFragment securityRulesFragment) {
        super(1);
        this.enabledState = enabledState;
        this.fragment = securityRulesFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        // A null Boolean throws here, before the shared flag or any switch is changed.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        boolean booleanValue = bool.booleanValue();
        Ref.BooleanRef state = this.enabledState;
        state.element = booleanValue;
        // True leaves all three switches as they are, and only false forces them off. A switch
        // that is not on the current screen is skipped.
        if (!booleanValue) {
            PreferenceFragmentCompat preferenceFragment = this.fragment;
            SwitchPreference switchPreference = (SwitchPreference) preferenceFragment.findPreference("bruteForceSendEmail");
            if (switchPreference != null) {
                switchPreference.setChecked(false);
            }
            SwitchPreference switchPreference2 = (SwitchPreference) preferenceFragment.findPreference("bruteForceDelete");
            if (switchPreference2 != null) {
                switchPreference2.setChecked(false);
            }
            SwitchPreference switchPreference3 = (SwitchPreference) preferenceFragment.findPreference("autoSync");
            if (switchPreference3 != null) {
                switchPreference3.setChecked(false);
            }
        }
        return Unit.INSTANCE;
    }
}
