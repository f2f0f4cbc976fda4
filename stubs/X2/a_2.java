// Stand-in (stubs/): Play Billing's BillingFlowParams.SubscriptionUpdateParams under its shrunk name
// (X2.a_2): a = old purchase token, b = original external transaction id, c = proration (replacement)
// mode, 0 meaning unset. The stand-in's flows never replace a subscription: all three stay unset.
package X2;

public class a_2 {
    public String a;
    public String b;
    public int c;

    public a_2(String oldPurchaseToken, String originalExternalTransactionId, int prorationMode) {
        this.a = oldPurchaseToken;
        this.b = originalExternalTransactionId;
        this.c = prorationMode;
    }
}
