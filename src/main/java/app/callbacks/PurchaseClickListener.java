/*
 * Click listener for the two buy buttons of the purchase screen: kind 0 calls
 * PurchaseFragment.buySubscription and any other kind calls buyLifetimePremium. Each call receives
 * the analytics instance, the fragment and the clicked view. One class serves both buttons, chosen
 * by the kind passed at construction.
 */
package app.callbacks;

import android.view.View;

import com.lanlaria.passwordmanager.fragment.PurchaseFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class PurchaseClickListener implements View.OnClickListener {
    public final int kind;
    public final FirebaseAnalytics analytics;
    public final PurchaseFragment fragment;

    public PurchaseClickListener(FirebaseAnalytics firebaseAnalytics, PurchaseFragment purchaseFragment, int i) {
        this.kind = i;
        this.analytics = firebaseAnalytics;
        this.fragment = purchaseFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PurchaseFragment.buySubscription(this.analytics, this.fragment, view);
                return;
            default:
                PurchaseFragment.buyLifetimePremium(this.analytics, this.fragment, view);
                return;
        }
    }
}
