package com.lanlaria.passwordmanager;

import A6.d_2;

import C6.h_2;

import I6.p_2;

import J6.q_2;

import S6.v_2;

import android.content.SharedPreferences;

import androidx.fragment.app.H_2;
import androidx.lifecycle.d0_2;
import androidx.preference.Preference;

import app.callbacks.DelegatingObserver;
import app.callbacks.DispatchCallback;
import app.viewmodel.AccountViewModel;
import app.viewmodel.BillingViewModel;

import listeners.PreferenceListener;

/**
 * Coroutine body that wires the main settings screen to the billing and account view models, then
 * attaches the sync and build-version preference handlers.
 */
public final class SettingsBillingSetup extends h_2 implements p_2 {
    public final SettingsActivity.MainSettingsFragment fragment;
    public final SharedPreferences preferences;
    public final J6.n_2 enabledState;
    public final J6.n_2 ruleState;

    /**
     * The two holders are passed on unchanged, so listeners created here share them with the
     * fragment.
     */
    public SettingsBillingSetup(SettingsActivity.MainSettingsFragment mainSettingsFragment, SharedPreferences sharedPreferences, J6.n_2 enabledState, J6.n_2 ruleState, d_2 continuation) {
        super(2, continuation);
        this.fragment = mainSettingsFragment;
        this.preferences = sharedPreferences;
        this.enabledState = enabledState;
        this.ruleState = ruleState;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new SettingsBillingSetup(this.fragment, this.preferences, this.enabledState, this.ruleState, continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        SettingsBillingSetup settingsBillingSetup = (SettingsBillingSetup) create((v_2) obj, (d_2) obj2);
        w6.h_2 unit = w6.h_2.a;
        settingsBillingSetup.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        k7.m_2.d0(obj);
        DispatchCallback dispatchCallback = new DispatchCallback(this.preferences, 20, this.fragment);
        PreferenceListener buildVersionListener = new PreferenceListener(23);
        SettingsActivity.MainSettingsFragment mainSettingsFragment = this.fragment;
        H_2 activity = mainSettingsFragment.requireActivity();
        J6.i_2.e(activity, "requireActivity()");
        // The view model is scoped to the activity, not the fragment, so other screens in the same
        // activity get the same billing instance.
        mainSettingsFragment.billingViewModel = (BillingViewModel) new V.v_2((d0_2) activity).o(q_2.a(BillingViewModel.class));
        BillingViewModel billingViewModel = this.fragment.billingViewModel;
        // This null check keeps the field's non-null rule explicit. It always fails with the field
        // name when hit.
        if (billingViewModel == null) {
            J6.i_2.l("billingViewModel");
            throw null;
        }
        // Observing with the view lifecycle owner stops updates when the fragment's view is
        // destroyed, even if the fragment itself survives.
        billingViewModel.billingEvents.e(this.fragment.getViewLifecycleOwner(), new DelegatingObserver(21, new SecurityRulesToggleListener(this.enabledState, this.fragment, this.preferences, this.ruleState)));
        SettingsActivity.MainSettingsFragment mainSettingsFragment2 = this.fragment;
        H_2 activity2 = mainSettingsFragment2.requireActivity();
        J6.i_2.e(activity2, "requireActivity()");
        mainSettingsFragment2.accountViewModel = (AccountViewModel) new V.v_2((d0_2) activity2).o(q_2.a(AccountViewModel.class));
        AccountViewModel accountViewModel = this.fragment.accountViewModel;
        if (accountViewModel == null) {
            J6.i_2.l("accountViewModel");
            throw null;
        }
        // Each account emission goes to AccountChangeObserver, which rebinds "change_email" for
        // the new account.
        accountViewModel.observeAccount().e(this.fragment.getViewLifecycleOwner(), new DelegatingObserver(21, new AccountChangeObserver(this.fragment)));
        // Handlers are set only for preferences present in the hierarchy. Missing keys are
        // skipped.
        Preference preferenceFindPreference = this.fragment.findPreference("sync_data");
        if (preferenceFindPreference != null) {
            preferenceFindPreference.v(dispatchCallback);
        }
        Preference preferenceFindPreference2 = this.fragment.findPreference("build_version");
        if (preferenceFindPreference2 != null) {
            preferenceFindPreference2.v(buildVersionListener);
        }
        return w6.h_2.a;
    }
}
