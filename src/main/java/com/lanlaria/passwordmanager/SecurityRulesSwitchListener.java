package com.lanlaria.passwordmanager;

import androidx.preference.SwitchPreference;
import androidx.preference.x_2;

/**
 * Listener for the master security-rules switch. It stores the new state and turns dependent
 * switches off when rules are disabled.
 */
public final class SecurityRulesSwitchListener extends J6.j implements I6.l_2 {
    public final J6.n_2 enabledState;
    public final SettingsActivity.SecurityRulesFragment fragment;

    public SecurityRulesSwitchListener(J6.n_2 enabledState, SettingsActivity.SecurityRulesFragment securityRulesFragment) {
        super(1);
        this.enabledState = enabledState;
        this.fragment = securityRulesFragment;
    }

    @Override
    public final Object g(Object obj) {
        Boolean bool = (Boolean) obj;
        J6.i_2.e(bool, "it");
        boolean booleanValue = bool.booleanValue();
        J6.n_2 state = this.enabledState;
        // The state is stored for both values, but dependents are changed only when the switch
        // turns off.
        state.q = booleanValue;
        // Turning rules back on leaves the three dependent switches off. The user must re-enable
        // each one.
        if (!booleanValue) {
            x_2 preferenceFragment = this.fragment;
            SwitchPreference switchPreference = (SwitchPreference) preferenceFragment.findPreference("bruteForceSendEmail");
            if (switchPreference != null) {
                switchPreference.z(false);
            }
            SwitchPreference switchPreference2 = (SwitchPreference) preferenceFragment.findPreference("bruteForceDelete");
            if (switchPreference2 != null) {
                switchPreference2.z(false);
            }
            SwitchPreference switchPreference3 = (SwitchPreference) preferenceFragment.findPreference("autoSync");
            if (switchPreference3 != null) {
                switchPreference3.z(false);
            }
        }
        return w6.h_2.a;
    }
}
