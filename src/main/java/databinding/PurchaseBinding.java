/*
 * Holds the premium screen's views as final fields, set once in the constructor, and two of them
 * are also reachable under a second name. The subscription and lifetime parts each have a buy
 * button and a scroll view, with the status texts and layouts beside them.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.measurement.O1_2;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of the premium purchase screen: the two buy buttons, the subscription and lifetime
 * sections, status texts and the included error section.
 */
public final class PurchaseBinding {
    public final ConstraintLayout root;
    public final MaterialButton fromLifetime;
    public final MaterialButton fromSubscription;
    public final ScrollView scrollSubscription;
    public final ScrollView scrollLifetime;
    public final TextView statusText;
    public final O1_2 errorSection;
    public final LinearLayout activeSubscriptionLayout;
    public final TextView premiumStatusText;
    public final LinearLayout lifetimeLayout;

    // The buy buttons under the names PriceLabelLoader reads: their labels carry the prices.
    public final MaterialButton subscriptionPriceText;
    public final MaterialButton lifetimePriceText;

    /**
     * The lifetime button comes before the subscription button in the argument list, the reverse
     * of the order of the two scroll views, so callers must keep this order.
     */
    public PurchaseBinding(ConstraintLayout root, MaterialButton fromLifetime, MaterialButton fromSubscription,
            ScrollView scrollSubscription, ScrollView scrollLifetime, TextView statusText, O1_2 errorSection,
            LinearLayout activeSubscriptionLayout, TextView premiumStatusText, LinearLayout lifetimeLayout) {
        this.root = root;
        this.fromLifetime = fromLifetime;
        this.fromSubscription = fromSubscription;
        this.scrollSubscription = scrollSubscription;
        this.scrollLifetime = scrollLifetime;
        this.statusText = statusText;
        this.errorSection = errorSection;
        this.activeSubscriptionLayout = activeSubscriptionLayout;
        this.premiumStatusText = premiumStatusText;
        this.lifetimeLayout = lifetimeLayout;
        // Each price field is the buy button itself, so setting a price as its text replaces the
        // button's label.
        this.subscriptionPriceText = fromSubscription;
        this.lifetimePriceText = fromLifetime;
    }
}
