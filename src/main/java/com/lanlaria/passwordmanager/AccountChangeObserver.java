/*
 * Receives each account value sent to the settings screen, saves it on the main settings fragment
 * and gives the change-email preference a fresh summary provider. Errors are printed rather than
 * thrown, and the call always returns Unit.
 */
package com.lanlaria.passwordmanager;

import androidx.preference.Preference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.callbacks.PreferenceClickListener;

import app.vault.model2.Account2;

public final class AccountChangeObserver extends Lambda implements Function1 {
    public final SettingsActivity.MainSettingsFragment fragment;

    public AccountChangeObserver(SettingsActivity.MainSettingsFragment mainSettingsFragment) {
        super(1);
        this.fragment = mainSettingsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Account2 account2 = (Account2) obj;
        SettingsActivity.MainSettingsFragment fragment = this.fragment;
        try {
            // A null account throws here and is caught below, so mAccount keeps its previous value
            // and the summary is left unchanged.
            Intrinsics.checkNotNullExpressionValue(account2, "it");
            fragment.mAccount = account2;
            PreferenceClickListener preferenceClickListener = new PreferenceClickListener(fragment, 27);
            Preference preferenceFindPreference = fragment.findPreference("change_email");
            if (preferenceFindPreference != null) {
                preferenceFindPreference.setSummaryProvider(preferenceClickListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
