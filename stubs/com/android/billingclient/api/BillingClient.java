// Stand-in (stubs/): Play Billing's BillingClient (com.android.billingclient:billing). The served
// library needs the Play Store's billing service, which isn't here. This one:
//  - connects: startConnection answers OK;
//  - lists every product the code asks for, with fixed plain prices (see ProductDetails);
//  - answers UNPAID: queryPurchasesAsync returns no purchases, and launchBillingFlow answers OK and
//    records nothing (no purchase ever comes from the flow);
//  - is also the library's internal client o1.a_2 (this class extends it), for the first commit's
//    inlined copy of the library's launchBillingFlow (app.viewmodel.BillingViewModel): there the
//    buy-intent request answers USER_CANCELED (or ITEM_ALREADY_OWNED when a test recorded a purchase
//    of the product, see o1.l_2), which reaches the PurchasesUpdatedListener with no purchases;
//  - only a test's own call, BillingClient.Testing.recordPurchase(context, productId, productType),
//    records a purchase: it is delivered through the registered PurchasesUpdatedListener of each
//    connected client and later queryPurchasesAsync calls return it. Nothing in the app calls it.
// Purchases are kept per Application object, so each Robolectric test starts with none.
// Callbacks arrive on the main looper, as the library's do.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingClient extends o1.a_2 {

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private final Context appContext;
    private final PurchasesUpdatedListener listener;
    private volatile boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener, PendingPurchasesParams pendingPurchasesParams) {
        super(context.getApplicationContext() != null ? context.getApplicationContext() : context, listener, pendingPurchasesParams);
        Context app = context.getApplicationContext();
        this.appContext = app != null ? app : context;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public boolean isReady() {
        return ready;
    }

    // o1.a_2's isReady.
    @Override
    public boolean a() {
        return isReady();
    }

    // For o1.l_2: a purchase of productId / productType recorded by a test for this application.
    @Override
    protected boolean owns(String productId, String productType) {
        Store store = store(appContext);
        synchronized (store) {
            for (Owned owned : store.owned) {
                if (owned.productType.equals(productType) && owned.purchase.getProducts().contains(productId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Unlike the library, which calls onBillingServiceDisconnected when the billing service
     * connection drops, this stub never calls it. Once set, ready stays true until endConnection.
     */
    public void startConnection(final BillingClientStateListener stateListener) {
        Store store = store(appContext);
        synchronized (store) {
            if (!store.clients().contains(this)) {
                store.clients.add(new WeakReference<>(this));
            }
        }
        post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection() {
        ready = false;
        Store store = store(appContext);
        synchronized (store) {
            store.clients.removeIf(ref -> ref.get() == null || ref.get() == this);
        }
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener responseListener) {
        if (!ready) {
            post(() -> responseListener.onProductDetailsResponse(disconnected(), new ArrayList<>()));
            return;
        }
        final List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            details.add(new ProductDetails(product.productId, product.productType));
        }
        post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), details));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener responseListener) {
        if (!ready) {
            post(() -> responseListener.onQueryPurchasesResponse(disconnected(), new ArrayList<>()));
            return;
        }
        final List<Purchase> purchases = new ArrayList<>();
        Store store = store(appContext);
        synchronized (store) {
            for (Owned owned : store.owned) {
                if (owned.productType.equals(params.productType)) {
                    purchases.add(owned.purchase);
                }
            }
        }
        post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener responseListener) {
        if (!ready) {
            post(() -> responseListener.onAcknowledgePurchaseResponse(disconnected()));
            return;
        }
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        Store store = store(appContext);
        synchronized (store) {
            for (Owned owned : store.owned) {
                if (owned.purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                    owned.purchase = withAcknowledged(owned.purchase);
                    code = BillingResponseCode.OK;
                }
            }
        }
        final BillingResult answer = result(code, code == BillingResponseCode.OK ? "" : "Item not owned.");
        post(() -> responseListener.onAcknowledgePurchaseResponse(answer));
    }

    // Answers OK and records nothing: no purchase results from the flow.
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        return result(BillingResponseCode.OK, "");
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private PendingPurchasesParams pendingPurchasesParams;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            this.pendingPurchasesParams = params;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (pendingPurchasesParams == null) {
                throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
            }
            return new BillingClient(context, listener, pendingPurchasesParams);
        }
    }

    /** Test hook: never called by the app. */
    public static final class Testing {
        private Testing() {
        }

        /**
         * Records a purchase (state PURCHASED, not yet acknowledged) of productId / productType for the
         * application of context, hands it to the PurchasesUpdatedListener of each connected client
         * (on the main looper), and makes later queryPurchasesAsync calls for productType return it.
         */
        public static Purchase recordPurchase(Context context, String productId, String productType) {
            Purchase purchase;
            try {
                JSONObject json = new JSONObject()
                        .put("orderId", "GPA.stand-in-" + UUID.randomUUID())
                        .put("packageName", context.getPackageName())
                        .put("productId", productId)
                        .put("purchaseTime", System.currentTimeMillis())
                        .put("purchaseState", 0)
                        .put("purchaseToken", "stand-in-token-" + UUID.randomUUID())
                        .put("quantity", 1)
                        .put("acknowledged", false);
                purchase = new Purchase(json.toString(), "");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            Store store = store(app);
            final List<BillingClient> clients;
            synchronized (store) {
                store.owned.add(new Owned(productType, purchase));
                clients = store.clients();
            }
            final List<Purchase> update = new ArrayList<>();
            update.add(purchase);
            for (final BillingClient client : clients) {
                post(() -> client.listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), new ArrayList<>(update)));
            }
            return purchase;
        }
    }

    private static final class Owned {
        final String productType;
        Purchase purchase;

        Owned(String productType, Purchase purchase) {
            this.productType = productType;
            this.purchase = purchase;
        }
    }

    private static final class Store {
        final List<Owned> owned = new ArrayList<>();
        // Weak, so that a kept client does not keep its Application (the map's key) alive.
        final List<WeakReference<BillingClient>> clients = new ArrayList<>();

        List<BillingClient> clients() {
            List<BillingClient> live = new ArrayList<>();
            for (WeakReference<BillingClient> ref : clients) {
                BillingClient client = ref.get();
                if (client != null) {
                    live.add(client);
                }
            }
            return live;
        }
    }

    private static final Map<Context, Store> STORES = new WeakHashMap<>();

    private static Store store(Context app) {
        synchronized (STORES) {
            Store store = STORES.get(app);
            if (store == null) {
                store = new Store();
                STORES.put(app, store);
            }
            return store;
        }
    }

    private static Purchase withAcknowledged(Purchase purchase) {
        try {
            JSONObject json = new JSONObject(purchase.getOriginalJson()).put("acknowledged", true);
            return new Purchase(json.toString(), purchase.getSignature());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
