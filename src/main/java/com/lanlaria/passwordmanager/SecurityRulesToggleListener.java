/*
 * Applies each Boolean billing event to the main settings screen. It stores the value in a shared
 * BooleanRef and gives the security-rules preference a new summary provider built from the
 * preferences and both flags. SettingsBillingSetup creates it and subscribes it to the billing
 * view model's events.
 */
package com.lanlaria.passwordmanager;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import androidx.preference.Preference;

import app.handlers.SecuritySummaryProvider;

public final class SecurityRulesToggleListener extends Lambda implements Function1 {
    /**
     * This ref is written on every event. The same ref object is also handed to the summary
     * provider, so the provider sees later writes too.
     */
    public final Ref.BooleanRef holder;
    public final SettingsActivity.MainSettingsFragment fragment;
    public final SharedPreferences preferences;
    public final Ref.BooleanRef ruleState;

    public SecurityRulesToggleListener(Ref.BooleanRef holder, SettingsActivity.MainSettingsFragment mainSettingsFragment, SharedPreferences sharedPreferences, Ref.BooleanRef ruleState) {
        super(1);
        this.holder = holder;
        this.fragment = mainSettingsFragment;
        this.preferences = sharedPreferences;
        this.ruleState = ruleState;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        boolean booleanValue = bool.booleanValue();
        Ref.BooleanRef state = this.holder;
        state.element = booleanValue;
        // A new provider is installed on each event, so the security-rules summary is rebuilt from
        // the current flags and preferences.
        SecuritySummaryProvider securitySummaryProvider = new SecuritySummaryProvider(this.preferences, this.ruleState, state);
        Preference preferenceFindPreference = this.fragment.findPreference("security_rules");
        if (preferenceFindPreference != null) {
            preferenceFindPreference.setSummaryProvider(securitySummaryProvider);
        }
        return Unit.INSTANCE;
    }
}
