// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class c0_2 {
    public c0_2() { }
    public boolean s;

    // Billing role (first commit's PurchaseFragment: new c0_2(6)): Play Billing's
    // BillingFlowParams.SubscriptionUpdateParams.Builder; s = the flag the library's default sets. No old
    // purchase is ever replaced, so billingflow.BillingFlowParamsBuilder.a() builds unset update params.
    public c0_2(int kind) { }
}
