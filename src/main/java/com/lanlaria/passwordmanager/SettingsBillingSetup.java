/*
 * Coroutine body that connects the main settings fragment to its billing and account view models
 * and sets the summaries for the sync and build-version preferences. It gets activity-scoped view
 * models and stores them on the fragment. It then observes billing events through
 * SecurityRulesToggleListener and account changes through AccountChangeObserver, both tied to the
 * fragment's view lifecycle. The two BooleanRefs are state shared with the billing listener. The
 * body never suspends, so a single invokeSuspend call does all the work.
 */
package com.lanlaria.passwordmanager;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.preference.Preference;

import app.callbacks.DelegatingObserver;
import app.callbacks.DispatchCallback;
import app.viewmodel.AccountViewModel;
import app.viewmodel.BillingViewModel;

import listeners.PreferenceListener;

public final class SettingsBillingSetup extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsActivity.MainSettingsFragment fragment;
    public final SharedPreferences preferences;
    public final Ref.BooleanRef enabledState;
    public final Ref.BooleanRef ruleState;

    public SettingsBillingSetup(SettingsActivity.MainSettingsFragment mainSettingsFragment, SharedPreferences sharedPreferences, Ref.BooleanRef enabledState, Ref.BooleanRef ruleState, Continuation continuation) {
        super(2, continuation);
        this.fragment = mainSettingsFragment;
        this.preferences = sharedPreferences;
        this.enabledState = enabledState;
        this.ruleState = ruleState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SettingsBillingSetup(this.fragment, this.preferences, this.enabledState, this.ruleState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a new copy and runs its body right away. Because the body never suspends, the
        // setup is already finished when Unit is returned.
        SettingsBillingSetup settingsBillingSetup = (SettingsBillingSetup) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        settingsBillingSetup.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, before any UI is wired.
        ResultKt.throwOnFailure(obj);
        DispatchCallback dispatchCallback = new DispatchCallback(this.preferences, 20, this.fragment);
        PreferenceListener buildVersionListener = new PreferenceListener(23);
        SettingsActivity.MainSettingsFragment mainSettingsFragment = this.fragment;
        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // code must run while it is attached.
        FragmentActivity activity = mainSettingsFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Scoping the provider to the activity lets other fragments of the same activity share
        // this BillingViewModel instance.
        mainSettingsFragment.billingViewModel = (BillingViewModel) new ViewModelProvider((ViewModelStoreOwner) activity).get(BillingViewModel.class);
        BillingViewModel billingViewModel = this.fragment.billingViewModel;
        if (billingViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
            throw null;
        }
        // Observing with the view lifecycle owner stops updates when the fragment's view is
        // destroyed. getViewLifecycleOwner itself throws if no view exists yet.
        billingViewModel.billingEvents.observe(this.fragment.getViewLifecycleOwner(), new DelegatingObserver(21, new SecurityRulesToggleListener(this.enabledState, this.fragment, this.preferences, this.ruleState)));
        SettingsActivity.MainSettingsFragment mainSettingsFragment2 = this.fragment;
        FragmentActivity activity2 = mainSettingsFragment2.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity()");
        mainSettingsFragment2.accountViewModel = (AccountViewModel) new ViewModelProvider((ViewModelStoreOwner) activity2).get(AccountViewModel.class);
        AccountViewModel accountViewModel = this.fragment.accountViewModel;
        if (accountViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accountViewModel");
            throw null;
        }
        accountViewModel.observeAccount().observe(this.fragment.getViewLifecycleOwner(), new DelegatingObserver(21, new AccountChangeObserver(this.fragment)));
        // A preference that is not on the current screen is skipped instead of causing an error.
        Preference preferenceFindPreference = this.fragment.findPreference("sync_data");
        if (preferenceFindPreference != null) {
            preferenceFindPreference.setSummaryProvider(dispatchCallback);
        }
        Preference preferenceFindPreference2 = this.fragment.findPreference("build_version");
        if (preferenceFindPreference2 != null) {
            preferenceFindPreference2.setSummaryProvider(buildVersionListener);
        }
        return Unit.INSTANCE;
    }
}
