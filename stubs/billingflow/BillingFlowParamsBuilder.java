// Stand-in (stubs/): Play Billing's BillingFlowParams.Builder as the first commit's PurchaseFragment fills
// it field by field: q = the ProductDetailsParams list, s = the subscription update params builder
// (com.google.android.gms.internal.ads.c0_2, its flag s set by the library's default); a() builds.
// (In the first commit this builder appears under com.google.android.gms.internal.ads.Gj, which is also
// MainActivity's view binding with other field types, so PurchaseFragment names this class instead.)
package billingflow;

import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams;

import java.util.ArrayList;
import java.util.List;

public class BillingFlowParamsBuilder {
    public ArrayList q;
    public com.google.android.gms.internal.ads.c0_2 s;

    public BillingFlowParamsBuilder() {
    }

    // As the public builder: the list must hold at least one ProductDetailsParams.
    @SuppressWarnings("unchecked")
    public BillingFlowParams a() {
        List<ProductDetailsParams> list = new ArrayList<>();
        if (q != null) {
            for (Object params : q) {
                list.add((ProductDetailsParams) params);
            }
        }
        // Field s is ignored, so no subscription update params reach the build.
        return com.android.billingclient.api.BillingFlowParams.newBuilder().setProductDetailsParamsList(list).build();
    }
}
