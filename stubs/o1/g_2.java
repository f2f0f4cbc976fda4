// Stand-in (stubs/): Play Billing's ProductDetails under the shrunk name the first commit's inlined
// launchBillingFlow reads (o1.g_2): b = the product JSON, c = product id, d = product type,
// f = serialized details token, g = serialized doc id (none here). Every instance is a
// com.android.billingclient.api.ProductDetails (through billing.ProductInfo).
package o1;

import org.json.JSONObject;

public abstract class g_2 {
    public JSONObject b;
    public String c;
    public String d;
    public String f;
    public String g;

    protected g_2() {
    }
}
