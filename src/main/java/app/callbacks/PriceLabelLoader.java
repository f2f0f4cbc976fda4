/*
 * Suspend lambda that fills the purchase screen's subscription and lifetime price labels from the
 * ProductDetails list the fragment holds. It looks up each product by id and reads its formatted
 * price. Only after both prices are known does it write the two labels, through string resources
 * that take the price as an argument. Any exception is caught and printed, so a missing product,
 * offer or binding leaves both labels unchanged and the coroutine ends normally.
 */
package app.callbacks;

import databinding.PurchaseBinding;

import com.android.billingclient.api.ProductDetails;

import com.lanlaria.passwordmanager.fragment.PurchaseFragment;

import java.util.Iterator;
import java.util.List;

public final class PriceLabelLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PurchaseFragment fragment;

    public PriceLabelLoader(PurchaseFragment purchaseFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = purchaseFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new PriceLabelLoader(this.fragment, continuation);
    }

    @Override // I6.p_2
    public final Object invoke(Object obj, Object obj2) {
        return ((PriceLabelLoader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        PurchaseFragment purchaseFragment = this.fragment;
        // Shows the prices of the subscription and of the lifetime purchase; any failure is only printed.
        try {
            // Linear search for the first product with the subscription id; obj is set to null
            // when nothing matches, so the null check below throws into the catch.
            Iterator it = ((Iterable) purchaseFragment.getProducts()).iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (kotlin.jvm.internal.Intrinsics.areEqual(((ProductDetails) obj).getProductId(), "com.lanlaria.managerpass.prosub")) {
                    break;
                }
            }
            kotlin.jvm.internal.Intrinsics.checkNotNull(obj);
            List list = ((ProductDetails) obj).getSubscriptionOfferDetails();
            kotlin.jvm.internal.Intrinsics.checkNotNull(list);
            // Only the first offer and its first pricing phase are read, so later offers or phases
            // never reach the label; an empty list throws IndexOutOfBoundsException, which the
            // catch absorbs.
            String subscriptionPrice = ((ProductDetails.PricingPhase) ((ProductDetails.SubscriptionOfferDetails) list.get(0)).getPricingPhases().getPricingPhaseList().get(0)).getFormattedPrice();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(subscriptionPrice, "products.find { it.produ…aseList[0].formattedPrice");
            // Same search for the lifetime product, reusing obj as the cursor.
            Iterator it2 = ((Iterable) purchaseFragment.getProducts()).iterator();
            while (true) {
                if (!it2.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it2.next();
                if (kotlin.jvm.internal.Intrinsics.areEqual(((ProductDetails) obj).getProductId(), "com.lanlaria.passwordmanager_premium_lifetime")) {
                    break;
                }
            }
            kotlin.jvm.internal.Intrinsics.checkNotNull(obj);
            ProductDetails.OneTimePurchaseOfferDetails offerDetails = ((ProductDetails) obj).getOneTimePurchaseOfferDetails();
            // A product with no one-time offer details fails this check and skips both label
            // updates.
            kotlin.jvm.internal.Intrinsics.checkNotNull(offerDetails);
            String lifetimePrice = offerDetails.getFormattedPrice();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lifetimePrice, "products.find { it.produ…rDetails!!.formattedPrice");
            PurchaseBinding purchaseBinding = purchaseFragment.binding;
            if (purchaseBinding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // getString puts the price into the resource's format argument, so the label text
            // comes from resources while the amount comes from Play Billing.
            purchaseBinding.subscriptionPriceText.setText(purchaseFragment.getResources().getString(2131886505, subscriptionPrice));
            PurchaseBinding purchaseBinding2 = purchaseFragment.binding;
            if (purchaseBinding2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            purchaseBinding2.lifetimePriceText.setText(purchaseFragment.getResources().getString(2131886335, lifetimePrice));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return kotlin.Unit.INSTANCE;
    }
}
