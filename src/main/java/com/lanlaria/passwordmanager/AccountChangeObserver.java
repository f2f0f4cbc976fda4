package com.lanlaria.passwordmanager;

import androidx.preference.Preference;

import app.callbacks.PreferenceClickListener;

import app.vault.model2.Account2;

/**
 * Observer of the current account. It stores the account on the fragment and wires the
 * "change_email" click handler.
 */
public final class AccountChangeObserver extends J6.j implements I6.l_2 {
    public final SettingsActivity.MainSettingsFragment fragment;

    public AccountChangeObserver(SettingsActivity.MainSettingsFragment mainSettingsFragment) {
        super(1);
        this.fragment = mainSettingsFragment;
    }

    @Override
    public final Object g(Object obj) {
        Account2 account2 = (Account2) obj;
        SettingsActivity.MainSettingsFragment fragment = this.fragment;
        // Any exception here is printed and ignored, so the observer keeps receiving later account
        // updates.
        try {
            J6.i_2.e(account2, "it");
            // The account is stored before the click handler is attached, so a click never sees an
            // older account.
            fragment.mAccount = account2;
            PreferenceClickListener preferenceClickListener = new PreferenceClickListener(fragment, 27);
            Preference preferenceFindPreference = fragment.findPreference("change_email");
            if (preferenceFindPreference != null) {
                preferenceFindPreference.v(preferenceClickListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return w6.h_2.a;
    }
}
