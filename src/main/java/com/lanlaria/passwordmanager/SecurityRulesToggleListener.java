package com.lanlaria.passwordmanager;

import android.content.SharedPreferences;

import androidx.preference.Preference;

import app.handlers.SecuritySummaryProvider;

/**
 * Listener for billing events in the main settings screen. It refreshes the "security_rules"
 * summary whenever the boolean flag changes.
 */
public final class SecurityRulesToggleListener extends J6.j implements I6.l_2 {
    public final J6.n_2 holder;
    public final SettingsActivity.MainSettingsFragment fragment;
    public final SharedPreferences preferences;
    public final J6.n_2 ruleState;

    public SecurityRulesToggleListener(J6.n_2 holder, SettingsActivity.MainSettingsFragment mainSettingsFragment, SharedPreferences sharedPreferences, J6.n_2 ruleState) {
        super(1);
        this.holder = holder;
        this.fragment = mainSettingsFragment;
        this.preferences = sharedPreferences;
        this.ruleState = ruleState;
    }

    @Override
    public final Object g(Object obj) {
        Boolean bool = (Boolean) obj;
        J6.i_2.e(bool, "it");
        boolean booleanValue = bool.booleanValue();
        J6.n_2 state = this.holder;
        // The shared holder is written before the summary provider is built, so the new provider
        // reads the current value, not the previous one.
        state.q = booleanValue;
        SecuritySummaryProvider securitySummaryProvider = new SecuritySummaryProvider(this.preferences, this.ruleState, state);
        Preference preferenceFindPreference = this.fragment.findPreference("security_rules");
        // findPreference returns null when the key is missing from the loaded hierarchy, so the
        // summary is set only when it exists.
        if (preferenceFindPreference != null) {
            preferenceFindPreference.v(securitySummaryProvider);
        }
        return w6.h_2.a;
    }
}
