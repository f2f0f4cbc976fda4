// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class bl {
    public bl() { }
    public <T> T k(app.core.ItemStore a0, com.google.android.gms.internal.measurement.o_2 a1) { return null; }
    public bl(android.app.Application a0, int a1) { }
    public <T> T d() { return null; }

    // Billing role (first commit's PurchaseFragment: new bl(24, false)): Play Billing's
    // BillingFlowParams.ProductDetailsParams.Builder, filled field by field: D = the ProductDetails
    // (billing.ProductInfo), s = the offer token; billing.ProductDetailsParams(bl) builds from it.
    public Object D;
    public Object s;

    public bl(int kind, boolean flag) { }
}
