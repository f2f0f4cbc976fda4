// Stand-in (stubs/): Play Billing's fixed BillingResults under their shrunk name (o1.p_2), as the first
// commit's inlined launchBillingFlow uses them, and a(code, message) for a result read from a response
// bundle. Each is a com.android.billingclient.api.BillingResult.
package o1;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;

public final class p_2 {
    public static final Y0.b_2 a = a(BillingResponseCode.OK, "");
    public static final Y0.b_2 f = a(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support extra params.");
    public static final Y0.b_2 j = a(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    public static final Y0.b_2 k = a(BillingResponseCode.SERVICE_TIMEOUT, "Timeout communicating with service.");
    public static final Y0.b_2 l = a(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support subscriptions.");
    public static final Y0.b_2 m = a(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support multi-item purchases.");
    public static final Y0.b_2 n = a(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support offer_id_token.");
    public static final Y0.b_2 o = a(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support ProductDetails.");
    public static final Y0.b_2 q = a(BillingResponseCode.DEVELOPER_ERROR, "No valid listener is set for purchases updates.");

    private p_2() {
    }

    public static Y0.b_2 a(int responseCode, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }
}
