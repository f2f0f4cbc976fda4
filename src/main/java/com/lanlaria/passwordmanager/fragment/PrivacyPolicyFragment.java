/*
 * Shows a privacy policy HTML page from the app's assets in a WebView with JavaScript turned off,
 * and shows a loading view that is handed to the web client. The options menu includes an update
 * item, which opens the ads consent form through ConsentManager and reports the outcome with a
 * toast. onCreate must run first, because it creates the BillingViewModel and the ConsentManager
 * that the menu code uses. The view lifecycle owner is used to observe billing events once the
 * menu is created.
 */
package com.lanlaria.passwordmanager.fragment;

import app.callbacks.ActionLambda;
import app.callbacks.DelegatingObserver;
import app.callbacks.PrivacyPolicyCallback;
import ui.PrivacyPolicyWebViewClient;

import app.ui.ConsentFormCallback;
import app.ui.ConsentManager;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.lanlaria.passwordmanager.R;

import app.util.UtilsKt;
import app.viewmodel.BillingViewModel;

import com.google.android.ump.FormError;

import forms.PrivacyForm;

@Keep
public final class PrivacyPolicyFragment extends Fragment {
    /**
     * Built once in the constructor from a fixed asset path prefix, the value returned by C_2.p(),
     * and ".html".
     */
    private final String privacyPolicyUrl;
    public boolean isPremium;
    public View loadingView;
    public Menu mMenu;
    private BillingViewModel billingViewModel;
    public ConsentManager googleMobileAdsConsentManager;
    private WebView webView;

    public PrivacyPolicyFragment() {
        this.privacyPolicyUrl = UtilsKt.concatThree("file:///android_asset/privacy_policy/privacy_policy_", com.google.android.gms.internal.play_billing.C_2.p(), ".html");
    }

    public static void onConsentFormLoaded(PrivacyPolicyFragment fragment, FormError result) {
        handleConsentResult(fragment, result);
    }

    /**
     * When the consent form is not loaded yet, the callback receives a FormError with code 0 right
     * away, and loading starts, so a later tap can show the form. Any exception is caught and
     * printed, so a failure here never breaks menu handling.
     */
    private final void loadForm() {
        try {
            ConsentManager consentManager = this.googleMobileAdsConsentManager;
            if (consentManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
                throw null;
            }

            FragmentActivity activity = this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            PrivacyPolicyCallback callback = new PrivacyPolicyCallback(this);
            PrivacyForm consentForm = consentManager.consentForm;
            if (consentForm == null) {
                callback.onConsentFormDismissed(new FormError(0, "Form not available. Please try again later."));
                consentManager.loadConsentForm();
            } else {
                consentForm.show(activity, new ConsentFormCallback(callback, consentManager, 0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A toast appears only when the result is non-null; a null result shows nothing.
     */
    private static final void handleConsentResult(PrivacyPolicyFragment this$0, FormError result) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (result != null) {
            Toast.makeText(this$0.requireContext(), R.string.privacy_policy_update, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Throws if called before onCreateView has assigned the loading view.
     */
    public final View getLoadingView() {
        View loadingView = this.loadingView;
        if (loadingView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
            throw null;
        }
        return loadingView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu is never invoked and the update item never
        // appears.
        this.setHasOptionsMenu(true);

        this.billingViewModel = (BillingViewModel) new ViewModelProvider(this).get(BillingViewModel.class);

        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        this.googleMobileAdsConsentManager = new ConsentManager(activity);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.mMenu = menu;
        inflater.inflate(R.menu.main, menu);

        BillingViewModel billingViewModel = this.billingViewModel;
        if (billingViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
            throw null;
        }
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        ActionLambda function1 = new ActionLambda(this, 3);
        // The observer is tied to the view lifecycle, so it is removed together with the view.
        billingViewModel.billingEvents.observe(viewLifecycleOwner, new DelegatingObserver(5, function1));
        // mMenu was just set from the non-null menu parameter, so the first branch is the one that
        // runs. The else branch would fail at checkNotNull before calling super.
        Menu mMenu = this.mMenu;
        if (mMenu != null) {
            super.onCreateOptionsMenu(mMenu, inflater);
        } else {
            Intrinsics.checkNotNull(mMenu);
            super.onCreateOptionsMenu(mMenu, inflater);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_privacy_policy, container, false);
        View loadingIndicator = view.findViewById(R.id.loadingView);
        Intrinsics.checkNotNullExpressionValue(loadingIndicator, "view.findViewById(R.id.loadingView)");
        this.setLoadingView(loadingIndicator);

        // webView stays null if the layout has no view with this id, and each step below checks
        // for that.
        this.webView = (WebView) view.findViewById(R.id.webView);
        WebView webView = this.webView;
        WebSettings settings = null;
        if (webView != null) {
            settings = webView.getSettings();
        }

        WebSettings webSettings = settings;
        if (webSettings != null) {
            webSettings.setJavaScriptEnabled(false);
        }

        webView = this.webView;
        if (webView != null) {
            // The client is set before loadUrl so that it receives the events of the first page
            // load along with the loading view.
            webView.setWebViewClient(new PrivacyPolicyWebViewClient(this.getLoadingView()));
        }

        webView = this.webView;
        if (webView != null) {
            webView.loadUrl(this.privacyPolicyUrl);
        }

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only the update item opens the consent form, and super is still called for every item.
        if (item.getItemId() == R.id.menu_privacy_policy_update) {
            this.loadForm();
        }

        return super.onOptionsItemSelected(item);
    }

    public final void setLoadingView(View loadingView) {
        Intrinsics.checkNotNullParameter(loadingView, "<set-?>");
        this.loadingView = loadingView;
    }
}
