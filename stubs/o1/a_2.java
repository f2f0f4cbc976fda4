// Stand-in (stubs/): Play Billing's BillingClientImpl under the shrunk name the first commit's inlined
// launchBillingFlow (app.viewmodel.BillingViewModel) uses (o1.a_2). The stand-in BillingClient
// (com.android.billingclient.api.BillingClient) extends this class, so the inlined code runs on the
// client BillingManager holds. Members as that code uses them:
//  a() = isReady; b = library version; c = main-looper Handler; d.D = the PurchasesUpdatedListener;
//  e = the application Context; capability flags i (subscriptions), k (extra buy-intent params),
//  m (offer tokens), n (sku package name), o (multi-item purchases), p (ProductDetails purchases): all
//  supported; l = pending purchases enabled, u = alternative billing enabled (off), t = the pending
//  purchases params;
//  c(result) = hands result to the PurchasesUpdatedListener (no purchases) on the main looper;
//  e(callable, timeout, onTimeout, handler) = runs a request and returns its Future (the stand-in runs
//  it at once; its requests answer without waiting, see o1.l_2);
//  f(record) = usage logging (the stand-in keeps nothing).
package o1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public abstract class a_2 {
    public String b = "7.0.0";
    public Handler c = new Handler(Looper.getMainLooper());
    public Listeners d;
    public Context e;
    public boolean i = true;
    public boolean k = true;
    public boolean l;
    public boolean m = true;
    public boolean n = true;
    public boolean o = true;
    public boolean p = true;
    public Object t;
    public boolean u;

    protected a_2(Context context, PurchasesUpdatedListener listener, Object pendingPurchasesParams) {
        this.e = context;
        this.d = new Listeners(listener);
        this.t = pendingPurchasesParams;
        this.l = pendingPurchasesParams != null;
    }

    public abstract boolean a();

    /** Whether a test recorded a purchase of productId / productType for this client's application. */
    protected abstract boolean owns(String productId, String productType);

    public void c(final Y0.b_2 result) {
        final PurchasesUpdatedListener listener = (PurchasesUpdatedListener) d.D;
        if (listener == null) {
            return;
        }
        c.post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchasesUpdated((BillingResult) result, null);
            }
        });
    }

    public <T> Future<T> e(Callable<T> callable, long timeoutMillis, Runnable onTimeout, Handler handler) {
        FutureTask<T> task = new FutureTask<T>(callable);
        // Runs on the calling thread and ignores timeoutMillis, onTimeout and handler, so no
        // timeout result comes from here.
        task.run();
        return task;
    }

    public void f(n_2 record) {
    }

    /** The library's purchases-update holder: D = the PurchasesUpdatedListener. */
    public static final class Listeners {
        public Object D;

        Listeners(PurchasesUpdatedListener listener) {
            this.D = listener;
        }
    }
}
