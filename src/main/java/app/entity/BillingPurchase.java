/*
 * A purchase's details as stored locally, fixed once built: the constructor rejects a null token
 * or product id, throwing with the parameter's name, and each getter returns its field as stored.
 */
package app.entity;

import kotlin.jvm.internal.Intrinsics;

/**
 * A Play purchase as stored locally: its token, product, date, state (1 purchased, 2 pending) and
 * whether it was acknowledged.
 */
public final class BillingPurchase {
    private final String purchase;
    private final String productId;
    private final long purchaseDate;
    /**
     * FolderDao's premium check counts only rows whose state is 1, so a pending purchase (2) does
     * not unlock premium.
     */
    private final int state;
    private final boolean isAcknowledged;

    public BillingPurchase(String purchase, String productId, long purchaseDate, int state, boolean isAcknowledged) {
        Intrinsics.checkNotNullParameter(purchase, "purchase");
        Intrinsics.checkNotNullParameter(productId, "productId");
        this.purchase = purchase;
        this.productId = productId;
        this.purchaseDate = purchaseDate;
        this.state = state;
        this.isAcknowledged = isAcknowledged;
    }

    public final String getPurchase() {
        return purchase;
    }

    public final String getProductId() {
        return productId;
    }

    public final long getPurchaseDate() {
        return purchaseDate;
    }

    public final int getState() {
        return state;
    }

    public final boolean isAcknowledged() {
        return isAcknowledged;
    }
}
