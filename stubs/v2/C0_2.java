// Stand-in (stubs/): Play Billing's BillingFlowParams under the shrunk name the first commit's inlined
// launchBillingFlow reads (v2.C0_2). Every instance is a com.android.billingclient.api.BillingFlowParams
// (through billingflow.BillingFlowParams). Fields as the inlined code reads them:
//  a = a flag that needs the extra-params support, b = sku list (always empty: only ProductDetails purchases), c = offer
//  personalized by the developer, d = obfuscated account id, e = obfuscated profile id,
//  f = subscription update params (X2.a_2), g = the ProductDetailsParams list (play_billing.e_2).
package v2;

import java.util.ArrayList;

public abstract class C0_2 {
    public boolean a;
    public ArrayList b = new ArrayList();
    public boolean c;
    public String d;
    public String e;
    public X2.a_2 f = new X2.a_2(null, null, 0);
    public com.google.android.gms.internal.play_billing.e_2 g;

    protected C0_2() {
    }
}
