/*
 * Holds two LiveData values taken from the shared BillingManager and, through the static
 * launchBillingFlow, starts a purchase for an activity. launchBillingFlow takes the manager's
 * billing client and runs a chain of checks on client flags and flow parameters; most failing
 * checks report a result through f and c on the client and return. When the checks pass, it builds
 * a Bundle of purchase extras and submits a request through e with a 5000 ms timeout. It then
 * waits for the response Bundle and, on response code 0, starts ProxyBillingActivity with the
 * returned BUY_INTENT. Non-zero codes, a null future, timeouts and other exceptions take the same
 * report-and-return path.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import request.ProductRequest;
import app.store.BillingListener;
import app.store.BillingManager;
import app.ui.AppContextHolder;

import com.android.billingclient.api.ProxyBillingActivity;
import com.google.android.gms.internal.ads.Rt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.jvm.internal.Intrinsics;

import o1.g_2;
import o1.l_2;
import o1.n_2;
import o1.p_2;

import Y0.b_2;

import v2.C0_2;

import kotlin.Lazy;

public final class BillingViewModel extends ViewModel {
    /**
     * Both fields hold the manager's own LiveData objects, so observers here see the manager's
     * updates directly.
     */
    public final LiveData billingEvents;
    public final MutableLiveData purchaseState;

    public BillingViewModel() {
        Lazy lazy = AppContextHolder.appContextLazy;
        BillingManager billingManager = (BillingManager) lazy.getValue();
        this.purchaseState = billingManager.subscriptionActive;

        BillingManager billingManager2 = (BillingManager) lazy.getValue();
        this.billingEvents = billingManager2.hasPurchases;
    }

    /**
     * Reads from flowParams the sku list b, the product params list g, the strings d and e, the
     * update params f and the flags a and c. The product params list must be non-empty, because
     * its first entry is dereferenced below.
     */
    public static void launchBillingFlow(FragmentActivity activity, C0_2 flowParams) {
        BillingManager billingManager = (BillingManager) AppContextHolder.appContextLazy.getValue();
        billingManager.getClass();
        o1.a_2 client = billingManager.billingClient;
        String tag = "BillingClient";
        // A null field means the Kotlin lateinit billingClient was never set: the call throws
        // UninitializedPropertyAccessException, and the throw null after it is never reached.
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        // When a() is false this check only logs; unlike the checks below, it reports no result
        // through f or c.
        if (!client.a()) {
            Log.e("Billing", "launchBillingFlow: BillingClient is not ready");
            return;
        }
        o1.a_2 billingClient = billingManager.billingClient;
        if (billingClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        // If d or its D is unset, the result is reported through f only, and c is not called.
        if (billingClient.d == null || billingClient.d.D == null) {
            billingClient.f(n_2.a(12, 2, p_2.q));
            return;
        }
        if (!billingClient.a()) {
            b_2 notReady = p_2.j;
            billingClient.f(n_2.a(2, 2, notReady));
            billingClient.c(notReady);
            return;
        }
        // The sku list is copied, so later reads do not depend on flowParams.b.
        ArrayList skuList = new ArrayList();
        skuList.addAll((ArrayList) flowParams.b);
        com.google.android.gms.internal.play_billing.e_2 productParamsList =
                (com.google.android.gms.internal.play_billing.e_2) flowParams.g;
        Iterator skuIterator = skuList.iterator();
        Rt.o(skuIterator.hasNext() ? skuIterator.next() : null);
        com.google.android.gms.internal.play_billing.c_2 productIterator =
                (com.google.android.gms.internal.play_billing.c_2) productParamsList.iterator();
        // For an empty list this is null, and reading firstParams.a on the next line throws
        // NullPointerException.
        o1.c_2 firstParams = (o1.c_2) (productIterator.hasNext() ? productIterator.next() : null);
        g_2 productDetails = firstParams.a;
        String productId = productDetails.c;
        String productType = productDetails.d;
        // Products of type "subs" are refused unless the client's i flag is set.
        if (productType.equals("subs") && !billingClient.i) {
            com.google.android.gms.internal.play_billing.p_2.e(tag, "Current client doesn't support subscriptions.");
            b_2 subscriptionsUnsupported = p_2.l;
            billingClient.f(n_2.a(9, 2, subscriptionsUnsupported));
            billingClient.c(subscriptionsUnsupported);
            return;
        }
        X2.a_2 updateParams;
        // Any of these counts as an extra parameter that needs k: d or e set, f.b set, f.c
        // non-zero, or a or c true. Because of short-circuiting, updateParams is assigned only
        // when d and e are both null, which is why later code reads flowParams.f directly.
        if (((String) flowParams.d != null || (String) flowParams.e != null || (updateParams = (X2.a_2) flowParams.f).b != null
                || updateParams.c != 0 || flowParams.a || flowParams.c) && !billingClient.k) {
            com.google.android.gms.internal.play_billing.p_2.e(tag, "Current client doesn't support extra params for buy intent.");
            b_2 extraParamsUnsupported = p_2.f;
            billingClient.f(n_2.a(18, 2, extraParamsUnsupported));
            billingClient.c(extraParamsUnsupported);
            return;
        }
        // More than one sku needs the o flag.
        if (skuList.size() > 1 && !billingClient.o) {
            com.google.android.gms.internal.play_billing.p_2.e(tag, "Current client doesn't support multi-item purchases.");
            b_2 multiItemUnsupported = p_2.m;
            billingClient.f(n_2.a(19, 2, multiItemUnsupported));
            billingClient.c(multiItemUnsupported);
            return;
        }
        // Given the non-empty requirement above, this check applies to every call that gets here,
        // so the p flag must be set.
        if (!productParamsList.isEmpty() && !billingClient.p) {
            com.google.android.gms.internal.play_billing.p_2.e(tag, "Current client doesn't support purchases with ProductDetails.");
            b_2 productDetailsUnsupported = p_2.o;
            billingClient.f(n_2.a(20, 2, productDetailsUnsupported));
            billingClient.c(productDetailsUnsupported);
            return;
        }
        Future future;
        int reasonCode;
        // With k set, the request carries a full extras Bundle and runs through l_2; otherwise a
        // bare ProductRequest is sent. reasonCode is the code reported when a non-zero result
        // comes with a null response Bundle.
        if (billingClient.k) {
            boolean enablePendingPurchases = billingClient.l;
            billingClient.t.getClass();
            billingClient.t.getClass();
            boolean enableAlternativeBilling = billingClient.u;
            String libraryVersion = billingClient.b;
            Bundle bundle = new Bundle();
            bundle.putString("playBillingLibraryVersion", libraryVersion);
            int prorationMode = ((X2.a_2) flowParams.f).c;
            // A zero mode is left out of the bundle, so only a mode that is set gets sent.
            if (prorationMode != 0) {
                bundle.putInt("prorationMode", prorationMode);
            }
            if (!TextUtils.isEmpty((String) flowParams.d)) {
                bundle.putString("accountId", (String) flowParams.d);
            }
            if (!TextUtils.isEmpty((String) flowParams.e)) {
                bundle.putString("obfuscatedProfileId", (String) flowParams.e);
            }
            if (flowParams.c) {
                bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putStringArrayList("skusToReplace",
                        new ArrayList<>(Arrays.asList(new String[]{null})));
            }
            if (!TextUtils.isEmpty(((X2.a_2) flowParams.f).a)) {
                bundle.putString("oldSkuPurchaseToken", ((X2.a_2) flowParams.f).a);
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putString("oldSkuPurchaseId", null);
            }
            if (!TextUtils.isEmpty(((X2.a_2) flowParams.f).b)) {
                bundle.putString("originalExternalTransactionId", ((X2.a_2) flowParams.f).b);
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putString("paymentsPurchaseParams", null);
            }
            if (enablePendingPurchases) {
                bundle.putBoolean("enablePendingPurchases", true);
            }
            if (enableAlternativeBilling) {
                bundle.putBoolean("enableAlternativeBilling", true);
            }
            if (!skuList.isEmpty()) {
                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                new ArrayList<>();
                new ArrayList<>();
                new ArrayList<>();
                new ArrayList<>();
                Iterator tokenIterator = skuList.iterator();
                if (tokenIterator.hasNext()) {
                    Rt.o(tokenIterator.next());
                    throw null;
                }
                if (!skuDetailsTokens.isEmpty()) {
                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                }
                if (skuList.size() > 1) {
                    ArrayList<String> additionalSkus = new ArrayList<>(skuList.size() - 1);
                    ArrayList<String> additionalSkuTypes = new ArrayList<>(skuList.size() - 1);
                    if (1 < skuList.size()) {
                        Rt.o(skuList.get(1));
                        throw null;
                    }
                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                }
            } else {
                // For each product params entry, a non-empty details.f goes to skuDetailsTokens
                // and params.b always goes to offerIdTokens. A non-empty details.g goes to
                // serializedDocIds, and each entry after the first adds its product id and type to
                // the additional lists. For example, three products give three offer tokens and
                // two additional skus.
                ArrayList<String> additionalSkus = new ArrayList<>(productParamsList.size() - 1);
                ArrayList<String> additionalSkuTypes = new ArrayList<>(productParamsList.size() - 1);
                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                ArrayList<String> offerIdTokens = new ArrayList<>();
                ArrayList<String> serializedDocIds = new ArrayList<>();
                for (int index = 0; index < productParamsList.size(); index++) {
                    o1.c_2 params = (o1.c_2) productParamsList.get(index);
                    g_2 details = params.a;
                    if (!details.f.isEmpty()) {
                        skuDetailsTokens.add(details.f);
                    }
                    offerIdTokens.add(params.b);
                    if (!TextUtils.isEmpty(details.g)) {
                        serializedDocIds.add(details.g);
                    }
                    if (index > 0) {
                        additionalSkus.add(((o1.c_2) productParamsList.get(index)).a.c);
                        additionalSkuTypes.add(((o1.c_2) productParamsList.get(index)).a.d);
                    }
                }
                // This key is always put in this branch, so the check below needs the m flag
                // whenever this branch ran.
                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                if (!skuDetailsTokens.isEmpty()) {
                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                }
                if (!serializedDocIds.isEmpty()) {
                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                }
                if (!additionalSkus.isEmpty()) {
                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                }
            }
            if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.m) {
                b_2 offerTokenUnsupported = p_2.n;
                billingClient.f(n_2.a(21, 2, offerTokenUnsupported));
                billingClient.c(offerTokenUnsupported);
                return;
            }
            boolean hasSkuPackageName;
            // optString returns an empty string when the key is absent, so a missing packageName
            // leaves hasSkuPackageName false, which feeds the apiVersion choice below.
            if (!TextUtils.isEmpty(firstParams.a.b.optString("packageName"))) {
                bundle.putString("skuPackageName", firstParams.a.b.optString("packageName"));
                hasSkuPackageName = true;
            } else {
                hasSkuPackageName = false;
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putString("accountName", null);
            }
            Intent activityIntent = activity.getIntent();
            // A null intent is only logged and the purchase goes on. A PROXY_PACKAGE extra adds
            // that package and its versionName, or "package not found" when the package manager
            // cannot find it.
            if (activityIntent == null) {
                com.google.android.gms.internal.play_billing.p_2.e(tag, "Activity's intent is null.");
            } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                String proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE");
                bundle.putString("proxyPackage", proxyPackage);
                try {
                    bundle.putString("proxyPackageVersion",
                            billingClient.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                } catch (PackageManager.NameNotFoundException e) {
                    bundle.putString("proxyPackageVersion", "package not found");
                }
            }
            // The first matching rule wins: p set with products gives 17, else n set with a
            // package name gives 15, else l set gives 9, else 6. For example, p false, n true and
            // a package name present give 15.
            int apiVersion = billingClient.p && !productParamsList.isEmpty() ? 17 : billingClient.n && hasSkuPackageName ? 15 : billingClient.l ? 9 : 6;
            future = billingClient.e(new l_2(billingClient, apiVersion, productId, productType, flowParams, bundle), 5000L, null, billingClient.c);
            reasonCode = 78;
        } else {
            future = billingClient.e(new ProductRequest(billingClient, productId, productType, 7), 5000L, null, billingClient.c);
            reasonCode = 80;
        }
        try {
            // A null future means e did not submit the request; the result is reported with p_2.j
            // and the method returns.
            if (future == null) {
                b_2 serviceUnavailable = p_2.j;
                billingClient.f(n_2.a(25, 2, serviceUnavailable));
                billingClient.c(serviceUnavailable);
                return;
            }
            // Blocks the calling thread for up to 5000 ms while it waits for the response.
            Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
            int responseCode = com.google.android.gms.internal.play_billing.p_2.a(response, tag);
            String debugMessage = com.google.android.gms.internal.play_billing.p_2.c(response, tag);
            if (responseCode != 0) {
                com.google.android.gms.internal.play_billing.p_2.e(tag, "Unable to buy item, Error response code: " + responseCode);
                b_2 result = p_2.a(responseCode, debugMessage);
                // Reports 23 when a Bundle came back, and this branch's reasonCode, 78 or 80, when
                // the Bundle is null.
                billingClient.f(n_2.a(response != null ? 23 : reasonCode, 2, result));
                billingClient.c(result);
                return;
            }
            // Only response code 0 reaches here, and the PendingIntent from the response is passed
            // on as the BUY_INTENT extra.
            Intent intent = new Intent(activity, ProxyBillingActivity.class);
            intent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
            activity.startActivity(intent);
        } catch (TimeoutException | CancellationException e) {
            com.google.android.gms.internal.play_billing.p_2.f(tag, "Time out while launching billing flow. Try to reconnect", e);
            b_2 timedOut = p_2.k;
            billingClient.f(n_2.a(4, 2, timedOut));
            billingClient.c(timedOut);
            return;
        } catch (Exception e) {
            com.google.android.gms.internal.play_billing.p_2.f(tag, "Exception while launching billing flow. Try to reconnect", e);
            b_2 failed = p_2.j;
            billingClient.f(n_2.a(5, 2, failed));
            billingClient.c(failed);
            return;
        }
        b_2 okResult = p_2.a;
    }
}
