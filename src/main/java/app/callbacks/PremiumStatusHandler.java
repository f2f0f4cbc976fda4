/*
 * Boolean callback for the purchase screen: kind 0 stores the value in the fragment's
 * isPremiumUser and then calls updateUI, and any other kind ignores the value and only calls
 * updateUI.
 */
package app.callbacks;

import com.lanlaria.passwordmanager.fragment.PurchaseFragment;

public final class PremiumStatusHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final PurchaseFragment fragment;

    public PremiumStatusHandler(PurchaseFragment purchaseFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = purchaseFragment;
    }

    @Override // I6.l_2
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        switch (this.kind) {
            case 0:
                // In kind 0 a null value throws here, before isPremiumUser changes; the other kind
                // never reads the value, so null is accepted there.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "it");
                boolean booleanValue = bool.booleanValue();
                PurchaseFragment purchaseFragment = this.fragment;
                purchaseFragment.isPremiumUser = booleanValue;
                purchaseFragment.updateUI();
                return kotlin.Unit.INSTANCE;
            default:
                PurchaseFragment purchaseFragment2 = this.fragment;
                purchaseFragment2.updateUI();
                return kotlin.Unit.INSTANCE;
        }
    }
}
