package app.callbacks;

import app.purchase.PurchaseBinding;

import com.lanlaria.passwordmanager.fragment.PurchaseFragment;

import java.util.Iterator;
import java.util.List;

/**
 * Fills in both price labels from the loaded product list.
 */
public final class PriceLabelLoader extends C6.h_2 implements I6.p_2 {
    public final PurchaseFragment fragment;

    public PriceLabelLoader(PurchaseFragment purchaseFragment, A6.d_2 continuation) {
        super(2, continuation);
        this.fragment = purchaseFragment;
    }

    @Override
    public final A6.d_2 create(Object obj, A6.d_2 continuation) {
        return new PriceLabelLoader(this.fragment, continuation);
    }

    @Override // I6.p_2
    public final Object f(Object obj, Object obj2) {
        return ((PriceLabelLoader) create((S6.v_2) obj, (A6.d_2) obj2)).invokeSuspend(w6.h_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        k7.m_2.d0(obj);
        PurchaseFragment purchaseFragment = this.fragment;
        // Shows the prices of the subscription and of the lifetime purchase; any failure is only printed.
        try {
            // Linear search for the subscription product by ID; a missing product throws and is
            // caught below.
            Iterator it = ((Iterable) purchaseFragment.getProducts()).iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (J6.i_2.a(((o1.g_2) obj).c, "com.lanlaria.managerpass.prosub")) {
                    break;
                }
            }
            J6.i_2.c(obj);
            List list = ((o1.g_2) obj).h;
            J6.i_2.c(list);
            // Takes the first offer's first pricing phase; an empty list throws and is caught.
            String subscriptionPrice = ((o1.e_2) ((o1.f_2) list.get(0)).b.a.get(0)).a;
            J6.i_2.e(subscriptionPrice, "products.find { it.produ…aseList[0].formattedPrice");
            Iterator it2 = ((Iterable) purchaseFragment.getProducts()).iterator();
            while (true) {
                if (!it2.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it2.next();
                if (J6.i_2.a(((o1.g_2) obj).c, "com.lanlaria.passwordmanager_premium_lifetime")) {
                    break;
                }
            }
            J6.i_2.c(obj);
            // The lifetime product is one-time, so its price comes from the purchase offer
            // details.
            o1.d_2 offerDetails = ((o1.g_2) obj).a();
            J6.i_2.c(offerDetails);
            String lifetimePrice = offerDetails.a;
            J6.i_2.e(lifetimePrice, "products.find { it.produ…rDetails!!.formattedPrice");
            PurchaseBinding purchaseBinding = purchaseFragment.binding;
            if (purchaseBinding == null) {
                J6.i_2.l("binding");
                throw null;
            }
            purchaseBinding.subscriptionPriceText.setText(purchaseFragment.getResources().getString(2131886505, subscriptionPrice));
            PurchaseBinding purchaseBinding2 = purchaseFragment.binding;
            if (purchaseBinding2 == null) {
                J6.i_2.l("binding");
                throw null;
            }
            purchaseBinding2.lifetimePriceText.setText(purchaseFragment.getResources().getString(2131886335, lifetimePrice));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return w6.h_2.a;
    }
}
