// Stand-in (stubs/): Play Billing's BillingFlowParams.ProductDetailsParams under the shrunk name the
// first commit's inlined launchBillingFlow reads (o1.c_2): a = the ProductDetails (o1.g_2),
// b = the offer token. Every instance is a com.android.billingclient.api.BillingFlowParams.ProductDetailsParams.
package o1;

public abstract class c_2 {
    public g_2 a;
    public String b;

    protected c_2() {
    }
}
