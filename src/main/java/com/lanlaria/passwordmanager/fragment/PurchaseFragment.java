/*
 * Shows the purchase screen and starts Play Billing purchases for two products, each found by id
 * in the loaded product list. onCreateView binds the layout and gets a BillingViewModel. It then
 * observes the view model's billingEvents and purchaseState LiveData, starts the product query,
 * and attaches click listeners to the error-section button and the two purchase buttons. updateUI
 * hides every section and then shows one of four states: the error section, the active
 * subscription, the lifetime premium view, or both offers. The two click handlers look up their
 * product in products, build one ProductDetailsParams, wrap it in BillingFlowParams and pass it to
 * BillingViewModel.launchBillingFlow. Any exception on that path becomes a logged buy_error event
 * and a toast.
 */
package com.lanlaria.passwordmanager.fragment;

import databinding.PurchaseBinding;

import app.callbacks.ClickHandler;
import app.callbacks.DelegatingObserver;
import app.callbacks.PremiumStatusHandler;
import app.callbacks.LoadProductsLauncher;
import app.callbacks.PurchaseClickListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.lifecycle.ViewModelProvider;

import android.content.Context;
import android.os.Bundle;
import androidx.viewbinding.ViewBindings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;

import com.lanlaria.passwordmanager.R;
import com.google.android.gms.internal.ads.Gj;
import com.google.android.gms.internal.ads.bl;
import com.google.android.gms.internal.ads.c0_2;
import com.google.android.gms.internal.measurement.O1_2;
import com.google.android.gms.internal.play_billing.C_2;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import billing.ProductDetailsParams;
import billing.SubscriptionOfferDetails;
import billing.ProductInfo;

import billingflow.BillingFlowParams;

import app.util2.IntentResolver;

import analytics.AnalyticsProvider;

import app.viewmodel.BillingViewModel;

/**
 * The public fields stay null until onCreateView or the product load sets them. The Kotlin-style
 * accessors throw UninitializedPropertyAccessException when one is read before that, instead of
 * returning null.
 */
@Keep
public final class PurchaseFragment extends Fragment {

    /**
     * Set only after every required child view has been found in onCreateView. updateUI reads it
     * without a null check, so it must not run before then.
     */
    public PurchaseBinding binding;
    /**
     * Taken from a ViewModelProvider scoped to this fragment in onCreateView. Each read elsewhere
     * throws UninitializedPropertyAccessException while it is still null.
     */
    public BillingViewModel viewModel;
    /**
     * Read in this class only by updateUI, where a true purchaseState takes precedence over it. It
     * is false until something sets it.
     */
    public boolean isPremiumUser;
    /**
     * Null until setProducts runs. It is read through getProducts, so a purchase click before
     * loading throws, and the handler's catch block reports that.
     */
    public List<ProductInfo> products;

    /**
     * Public static entry that forwards through onSubscriptionClick to the private subscription
     * handler. This lets code outside the class reach the handler with the analytics instance and
     * fragment it needs.
     */
    public static void buySubscription(FirebaseAnalytics firebaseAnalytics, PurchaseFragment purchaseFragment, View view) {
        onSubscriptionClick(firebaseAnalytics, purchaseFragment, view);
    }

    /**
     * Same forwarding chain for the lifetime purchase, ending in onCreateView$lambda$8.
     */
    public static void buyLifetimePremium(FirebaseAnalytics firebaseAnalytics, PurchaseFragment purchaseFragment, View view) {
        onLifetimeClick(firebaseAnalytics, purchaseFragment, view);
    }

    public static void onSubscriptionClick(FirebaseAnalytics firebaseAnalytics, PurchaseFragment purchaseFragment, View view) {
        onCreateView$lambda$4(firebaseAnalytics, purchaseFragment, view);
    }

    public static void onLifetimeClick(FirebaseAnalytics firebaseAnalytics, PurchaseFragment purchaseFragment, View view) {
        onCreateView$lambda$8(firebaseAnalytics, purchaseFragment, view);
    }

    /**
     * Forwards to the handler that restarts the product query and redraws the screen.
     */
    public static void onReloadClick(PurchaseFragment purchaseFragment, View view) {
        onCreateView$lambda$0(purchaseFragment, view);
    }

    /**
     * Resets every section to GONE (8) first. Each call then leaves only the sections of the state
     * it picks at VISIBLE (0), with none left over from an earlier call.
     */
    public final void updateUI() {
        ((ConstraintLayout) binding.errorSection.q).setVisibility(8);
        binding.scrollLifetime.setVisibility(8);
        binding.activeSubscriptionLayout.setVisibility(8);
        // Default status text, replaced only in the active-subscription case below.
        binding.statusText.setText(getResources().getString(R.string.no_active_subscription));
        binding.scrollSubscription.setVisibility(8);
        binding.lifetimeLayout.setVisibility(8);
        // When C_2.v is false for the current context, only the error section is shown and the
        // purchase state is never read.
        if (!C_2.v(requireContext())) {
            ((ConstraintLayout) binding.errorSection.q).setVisibility(0);
            return;
        }
        BillingViewModel billingViewModel = viewModel;
        if (billingViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // purchaseState must already hold a value. A null value throws NullPointerException here,
        // and updateUI does not catch it.
        Intrinsics.checkNotNull(billingViewModel.purchaseState.getValue());
        // Checked before isPremiumUser, so when both are true the screen shows the
        // active-subscription status rather than the lifetime view.
        if (((Boolean) billingViewModel.purchaseState.getValue()).booleanValue()) {
            binding.scrollLifetime.setVisibility(0);
            binding.statusText.setText(getResources().getString(R.string.new_subscription_active));
            binding.activeSubscriptionLayout.setVisibility(0);
            return;
        }
        if (isPremiumUser) {
            binding.scrollLifetime.setVisibility(0);
            binding.lifetimeLayout.setVisibility(0);
            binding.premiumStatusText.setText(getResources().getString(R.string.premium_user));
            return;
        }
        // Neither purchase is active, so both the lifetime and the subscription offer sections
        // become visible.
        binding.scrollLifetime.setVisibility(0);
        binding.scrollSubscription.setVisibility(0);
    }

    /**
     * Subscription handler. It logs a buy event with type sub, finds the product by id, takes its
     * first subscription offer token and launches the billing flow; when C_2.v is false it redraws
     * the screen instead. Any exception on the way is caught and reported as a buy_error event
     * plus a short toast. Examples are products not loaded yet, no matching product, or a product
     * without subscription offers.
     */
    private static final void onCreateView$lambda$4(FirebaseAnalytics firebaseAnalytics, PurchaseFragment purchaseFragment, View view) {
        Intrinsics.checkNotNullParameter(firebaseAnalytics, "$firebaseAnalytics");
        Intrinsics.checkNotNullParameter(purchaseFragment, "this$0");
        Bundle bundle = new Bundle();
        bundle.putString("type", "sub");
        firebaseAnalytics.logEvent("buy", bundle);
        try {
            Context requireContext = purchaseFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            if (C_2.v(requireContext)) {
                // find the subscription product among the loaded products
                Iterator<ProductInfo> it = purchaseFragment.getProducts().iterator();
                ProductInfo found;
                // Linear search that stops at the first match. When nothing matches, found is
                // reset to null so that the check below throws.
                while (true) {
                    if (!it.hasNext()) {
                        found = null;
                        break;
                    }
                    found = it.next();
                    if (Intrinsics.areEqual(found.productId, "com.lanlaria.managerpass.prosub")) {
                        break;
                    }
                }
                // A missing product throws NullPointerException here and ends in the catch block.
                Intrinsics.checkNotNull(found);
                ProductInfo productInfo = found;
                // The builder holds the product in D and the chosen offer token in s. The checks
                // below and the ProductDetailsParams constructor read both.
                bl productDetailsParamsBuilder = new bl(24, false);
                productDetailsParamsBuilder.D = productInfo;
                // A one-time offer token is stored first if the product has one, but the
                // subscription token set below overwrites it.
                if (productInfo.getOneTimePurchaseOfferDetails() != null) {
                    productInfo.getOneTimePurchaseOfferDetails().getClass();
                    String str = productInfo.getOneTimePurchaseOfferDetails().offerToken;
                    if (str != null) {
                        productDetailsParamsBuilder.s = str;
                    }
                }
                List offerDetailsList = productInfo.subscriptionOfferDetails;
                Intrinsics.checkNotNull(offerDetailsList);
                // Only element 0 of the offer list is used. A null list fails at the check above
                // and an empty one throws IndexOutOfBoundsException; the catch below handles both.
                String offerToken = ((SubscriptionOfferDetails) offerDetailsList.get(0)).offerToken;
                // TextUtils.isEmpty treats null and an empty string alike, so either one aborts
                // the purchase with IllegalArgumentException.
                if (TextUtils.isEmpty(offerToken)) {
                    throw new IllegalArgumentException("offerToken can not be empty");
                }
                productDetailsParamsBuilder.s = offerToken;
                ProductInfo productDetails = (ProductInfo) productDetailsParamsBuilder.D;
                // Preconditions for ProductDetailsParams: a product must be present, and an offer
                // token is required whenever the product has subscription offers.
                if (productDetails == null) {
                    throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                }
                if (productDetails.subscriptionOfferDetails != null && offerToken == null) {
                    throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
                }
                ProductDetailsParams productDetailsParams = new ProductDetailsParams(productDetailsParamsBuilder);
                // The billing flow carries exactly one product.
                List listOf = CollectionsKt.listOf(productDetailsParams);
                billingflow.BillingFlowParamsBuilder billingFlowParamsBuilder = new billingflow.BillingFlowParamsBuilder();
                c0_2 extraParams = new c0_2(6);
                extraParams.s = true;
                billingFlowParamsBuilder.s = extraParams;
                // The single-entry list is copied into a new ArrayList for the builder before
                // build runs.
                billingFlowParamsBuilder.q = new ArrayList(listOf);
                BillingFlowParams build = billingFlowParamsBuilder.a();
                if (purchaseFragment.viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                FragmentActivity requireActivity = purchaseFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // Launches on the hosting activity. Returning right after means updateUI below
                // runs only on the C_2.v false path.
                BillingViewModel.launchBillingFlow(requireActivity, build);
                return;
            }
            purchaseFragment.updateUI();
        } catch (Exception unused) {
            // The failure event reuses the type value of the buy event it follows.
            Bundle bundle2 = new Bundle();
            bundle2.putString("type", "sub");
            firebaseAnalytics.logEvent("buy_error", bundle2);
            // Duration 0 is Toast.LENGTH_SHORT. requireActivity throws IllegalStateException here
            // if the fragment is no longer attached.
            Toast.makeText(purchaseFragment.requireActivity(), (int) R.string.sorry_something_went_wrong, 0).show();
        }
    }

    /**
     * Lifetime purchase handler with the same steps as the subscription one, with three
     * differences. It logs type prd, matches the lifetime product id, and keeps whatever one-time
     * offer token the product carries instead of taking a subscription token.
     */
    private static final void onCreateView$lambda$8(FirebaseAnalytics firebaseAnalytics, PurchaseFragment purchaseFragment, View view) {
        Intrinsics.checkNotNullParameter(firebaseAnalytics, "$firebaseAnalytics");
        Intrinsics.checkNotNullParameter(purchaseFragment, "this$0");
        Bundle bundle = new Bundle();
        bundle.putString("type", "prd");
        firebaseAnalytics.logEvent("buy", bundle);
        try {
            Context requireContext = purchaseFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            if (C_2.v(requireContext)) {
                // find the lifetime product among the loaded products
                Iterator<ProductInfo> it = purchaseFragment.getProducts().iterator();
                ProductInfo found;
                while (true) {
                    if (!it.hasNext()) {
                        found = null;
                        break;
                    }
                    found = it.next();
                    if (Intrinsics.areEqual(found.productId, "com.lanlaria.passwordmanager_premium_lifetime")) {
                        break;
                    }
                }
                // If the list has no lifetime product, this throws and the catch block reports it.
                Intrinsics.checkNotNull(found);
                ProductInfo productInfo = found;
                bl productDetailsParamsBuilder = new bl(24, false);
                productDetailsParamsBuilder.D = productInfo;
                // The only place the token is set for this product. Without one-time offer
                // details, s stays unset.
                if (productInfo.getOneTimePurchaseOfferDetails() != null) {
                    productInfo.getOneTimePurchaseOfferDetails().getClass();
                    String str = productInfo.getOneTimePurchaseOfferDetails().offerToken;
                    if (str != null) {
                        productDetailsParamsBuilder.s = str;
                    }
                }
                ProductInfo productDetails = (ProductInfo) productDetailsParamsBuilder.D;
                if (productDetails == null) {
                    throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                }
                // A product that lists subscription offers but supplied no one-time token is
                // rejected here, and the catch block handles it.
                if (productDetails.subscriptionOfferDetails != null && (String) productDetailsParamsBuilder.s == null) {
                    throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
                }
                ProductDetailsParams productDetailsParams = new ProductDetailsParams(productDetailsParamsBuilder);
                List listOf = CollectionsKt.listOf(productDetailsParams);
                billingflow.BillingFlowParamsBuilder billingFlowParamsBuilder = new billingflow.BillingFlowParamsBuilder();
                c0_2 extraParams = new c0_2(6);
                extraParams.s = true;
                billingFlowParamsBuilder.s = extraParams;
                billingFlowParamsBuilder.q = new ArrayList(listOf);
                BillingFlowParams build = billingFlowParamsBuilder.a();
                if (purchaseFragment.viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                FragmentActivity requireActivity = purchaseFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                BillingViewModel.launchBillingFlow(requireActivity, build);
                return;
            }
            // Only reached when C_2.v is false; the screen is redrawn instead of starting a
            // purchase.
            purchaseFragment.updateUI();
        } catch (Exception unused) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("type", "prd");
            firebaseAnalytics.logEvent("buy_error", bundle2);
            Toast.makeText(purchaseFragment.requireActivity(), (int) R.string.sorry_something_went_wrong, 0).show();
        }
    }

    /**
     * Starts a new product query, then redraws. updateUI works on the current state and does not
     * wait for the launched coroutine to finish.
     */
    private static final void onCreateView$lambda$0(PurchaseFragment purchaseFragment, View view) {
        Intrinsics.checkNotNullParameter(purchaseFragment, "this$0");
        purchaseFragment.queryProducts();
        purchaseFragment.updateUI();
    }

    /**
     * Runs LoadProductsLauncher in the fragment's lifecycleScope with the default start mode, so
     * the work is cancelled when the fragment is destroyed.
     */
    private final void queryProducts() {
        PurchaseFragment purchaseFragment = this;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(purchaseFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadProductsLauncher(purchaseFragment));
    }

    /**
     * Returns the list, or throws UninitializedPropertyAccessException while products is still
     * null.
     */
    public final List<ProductInfo> getProducts() {
        List<ProductInfo> list = this.products;
        if (list != null) {
            return list;
        }
        Intrinsics.throwUninitializedPropertyAccessException("products");
        throw null;
    }

    /**
     * Rejects a null list with the Kotlin parameter check before storing it.
     */
    public final void setProducts(List<ProductInfo> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.products = list;
    }

    /**
     * Looks up each required child view in turn, with i always holding the id being looked up, so
     * the final NullPointerException names the first missing view. For example, if status_text is
     * absent, i is R.id.status_text and the message ends with that view's resource name. Fields
     * are set before observers and listeners are attached, because those callbacks receive this
     * fragment.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.purchase, viewGroup, false);
        int i = R.id.from_lifetime;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.from_lifetime);
        if (materialButton != null) {
            i = R.id.from_subscription;
            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.from_subscription);
            if (materialButton2 != null) {
                i = R.id.scrollLayout;
                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(inflate, R.id.scrollLayout);
                if (scrollView != null) {
                    i = R.id.scrollLifetime;
                    ScrollView scrollView2 = (ScrollView) ViewBindings.findChildViewById(inflate, R.id.scrollLifetime);
                    if (scrollView2 != null) {
                        i = R.id.scrollView;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.scrollView);
                        if (imageView != null) {
                            i = R.id.scrollView2;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.scrollView2);
                            if (imageView2 != null) {
                                i = R.id.status_text;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.status_text);
                                if (textView != null) {
                                    i = R.id.error_section;
                                    View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.error_section);
                                    if (findChildViewById != null) {
                                        O1_2 b2 = O1_2.b(findChildViewById);
                                        i = R.id.id_active_subscriptions;
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.id_active_subscriptions);
                                        if (linearLayout != null) {
                                            i = R.id.id_premium_status;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.id_premium_status);
                                            if (textView2 != null) {
                                                i = R.id.id_premium_ui;
                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.id_premium_ui);
                                                if (linearLayout2 != null) {
                                                    i = R.id.textView15;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.textView15);
                                                    if (textView3 != null) {
                                                        ConstraintLayout root = (ConstraintLayout) inflate;
                                                        // binding is assigned only after every lookup has
                                                        // succeeded, so a partial layout never leaves a
                                                        // half-built binding in the field.
                                                        this.binding = new PurchaseBinding(root, materialButton, materialButton2, scrollView, scrollView2, textView, b2, linearLayout, textView2, linearLayout2);
                                                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                        FirebaseAnalytics firebaseAnalytics = AnalyticsProvider.getAnalytics();
                                                        // ViewModelProvider(this) scopes the
                                                        // BillingViewModel to this fragment, so the same
                                                        // instance is returned when the view is recreated.
                                                        BillingViewModel billingViewModel = (BillingViewModel) new ViewModelProvider(this).get(BillingViewModel.class);
                                                        this.viewModel = billingViewModel;
                                                        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                                                        PremiumStatusHandler statusHandler = new PremiumStatusHandler(this, 0);
                                                        // Observers use the view lifecycle owner. They stop
                                                        // when the view is destroyed, and each new view adds
                                                        // them again.
                                                        billingViewModel.billingEvents.observe(viewLifecycleOwner, new DelegatingObserver(6, statusHandler));
                                                        // The product query starts before the buttons are
                                                        // wired. A purchase click that comes before products
                                                        // is filled lands in the handler's catch block.
                                                        queryProducts();
                                                        PurchaseBinding purchaseBinding3 = this.binding;
                                                        if (purchaseBinding3 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        ((MaterialButton) purchaseBinding3.errorSection.s).setOnClickListener(new ClickHandler(this, 3));
                                                        BillingViewModel billingViewModel2 = this.viewModel;
                                                        if (billingViewModel2 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                            throw null;
                                                        }
                                                        LiveData liveData = billingViewModel2.purchaseState;
                                                        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
                                                        PremiumStatusHandler statusHandler2 = new PremiumStatusHandler(this, 1);
                                                        liveData.observe(viewLifecycleOwner2, new DelegatingObserver(6, statusHandler2));
                                                        PurchaseBinding purchaseBinding4 = this.binding;
                                                        if (purchaseBinding4 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        MaterialButton materialButton3 = purchaseBinding4.fromSubscription;
                                                        // Both purchase listeners receive the
                                                        // FirebaseAnalytics instance fetched above together
                                                        // with this fragment.
                                                        PurchaseClickListener purchaseClickListener = new PurchaseClickListener(firebaseAnalytics, this, 0);
                                                        materialButton3.setOnClickListener(purchaseClickListener);
                                                        PurchaseBinding purchaseBinding5 = this.binding;
                                                        if (purchaseBinding5 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        MaterialButton materialButton4 = purchaseBinding5.fromLifetime;
                                                        PurchaseClickListener purchaseClickListener2 = new PurchaseClickListener(firebaseAnalytics, this, 1);
                                                        materialButton4.setOnClickListener(purchaseClickListener2);
                                                        return root;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName(i) turns the saved id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
