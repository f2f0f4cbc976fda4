// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class Rt {
    public Rt() { }
    public static <T> T h(java.lang.StringBuilder a0, java.lang.String a1, java.lang.String a2) { return null; }

    // Billing role (first commit's inlined launchBillingFlow, app.viewmodel.BillingViewModel): takes the
    // first entry of the (always empty) sku list, null when there is none; nothing to do.
    public static void o(Object a0) { }
}
