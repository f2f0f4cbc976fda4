/*
 * Connects to Google Play Billing for the lifetime of a LifecycleOwner, acknowledges new purchases
 * and stores them in the local database. onStart builds the client and connects, and a successful
 * setup queries subscriptions and then one-time purchases. Every purchase, whether it comes from
 * that query or from the purchase listener, goes through handlePurchase. An unacknowledged
 * purchase is acknowledged first, and the acknowledge callback re-queries, so the same purchase
 * comes back acknowledged and is then upserted. connected and subscriptionActive are LiveData
 * posted from callbacks, and database writes run on an IO scope.
 */
package app.store

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.entity.BillingPurchase
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.lanlaria.passwordmanager.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Must be registered as a lifecycle observer. billingClient is lateinit and only assigned in
 * onStart, so any query or onDestroy before onStart fails on the uninitialized property.
 */
class BillingManager(
    private val context: Context,
) : DefaultLifecycleObserver {
    /**
     * Receives results of purchase flows. Only an OK result with a non-null list is processed, so
     * cancelled or failed flows change nothing.
     */
    inner class PurchaseListener : PurchasesUpdatedListener {
        override fun onPurchasesUpdated(
            billingResult: BillingResult,
            purchases: MutableList<Purchase>?,
        ) {
            if (billingResult.responseCode == BillingResponseCode.OK && purchases != null) {
                for (purchase in purchases) handlePurchase(purchase)
            }
        }
    }

    /**
     * A failed acknowledgement is dropped here; the purchase stays unacknowledged until the next
     * successful connection setup refreshes and acknowledges it again.
     */
    inner class AcknowledgeListener : AcknowledgePurchaseResponseListener {
        override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
            // Once acknowledged, the purchase is queried again and stored (as acknowledged).
            if (billingResult.responseCode == BillingResponseCode.OK) ioScope.launch { refreshPurchases(this@BillingManager) }
        }
    }

    private var pendingCount = 0
    lateinit var billingClient: BillingClient

    /**
     * Set true only after a successful setup and false on disconnect; a failed setup leaves the
     * previous value.
     */
    @JvmField val connected = MutableLiveData(false)

    /** True once a purchased (not pending) subscription has been seen in this process. */
    @JvmField val subscriptionActive = MutableLiveData(false)

    // Room refuses writes on the main thread, and purchase callbacks arrive there.
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val inAppProductIds = arrayListOf("com.lanlaria.passwordmanager_remove_ads", "com.lanlaria.passwordmanager_premium_lifetime")
    /**
     * Any purchase whose products include one of these ids sets subscriptionActive;
     * inAppProductIds are used only for product detail queries.
     */
    val subscriptionProductIds = arrayListOf("com.lanlaria.managerpass.prosub")
    private val purchaseDao = AppDatabase.migrationLock.getDatabase(context).getFolderDao()

    /**
     * Read from the same DAO that handlePurchase writes to, at construction and before any billing
     * connection exists.
     */
    @JvmField val hasPurchases = purchaseDao.hasPurchases()
    private val purchaseListener = PurchaseListener()
    private val acknowledgeListener = AcknowledgeListener()

    /**
     * The two queries run one after another because each suspends until its result arrives.
     */
    suspend fun refreshPurchases(billingManager: BillingManager) {
        billingManager.queryPurchases(BillingClient.ProductType.SUBS)
        billingManager.queryPurchases(BillingClient.ProductType.INAPP)
    }

    /**
     * Pending purchases are enabled for one-time products only.
     */
    override fun onStart(owner: LifecycleOwner) {
        billingClient = BillingClient.newBuilder(context).setListener(purchaseListener).enablePendingPurchases(
            PendingPurchasesParams.newBuilder().enableOneTimeProducts().build(),
        ).build()
        connect()
    }

    override fun onStop(owner: LifecycleOwner) = Unit

    override fun onCreate(owner: LifecycleOwner) = Unit

    /**
     * Ends the connection only if it is ready.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        if (billingClient.isReady) billingClient.endConnection()
    }

    override fun onResume(owner: LifecycleOwner) = Unit

    override fun onPause(owner: LifecycleOwner) = Unit

    /**
     * Collects product details, not purchases. A failed query contributes nothing, so the result
     * can be partial or empty.
     */
    suspend fun getAllPurchases(): List<Any> {
        val allRes = mutableListOf<Any>()
        val subscriptions = queryProductDetails(ProductType.SUBS, subscriptionProductIds)
        val inApp = queryProductDetails(ProductType.INAPP, inAppProductIds)

        subscriptions?.let { allRes.addAll(it) }
        inApp?.let { allRes.addAll(it) }
        return allRes
    }

    /**
     * Builds one Product entry per id, all with the same type pt.
     */
    suspend fun queryProductDetails(pt: String, productIds: List<String>): List<Any>? {
        val prodList =
            productIds.map { productId ->
                QueryProductDetailsParams.Product
                    .newBuilder()
                    .setProductId(productId)
                    .setProductType(pt)
                    .build()
            }

        val queryParams = QueryProductDetailsParams.newBuilder().setProductList(prodList)

        val result = billingClient.queryProductDetails(queryParams.build())
        // Details are only returned when the query succeeded.
        return if (result.billingResult.responseCode == BillingResponseCode.OK) result.productDetailsList else null
    }

    private fun connect() {
        if (!billingClient.isReady) {
            // No reconnect is attempted on disconnect; a new connection starts only when onStart
            // runs again.
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingServiceDisconnected() {
                    connected.postValue(false)
                }

                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    val response = billingResult.responseCode
                    when (response) {
                        BillingResponseCode.OK -> {
                            connected.postValue(true)
                            // Purchases made elsewhere or while disconnected are picked up here.
                            ioScope.launch { refreshPurchases(this@BillingManager) }
                        }

                        else -> Unit
                    }
                }
            })
        }
    }

    fun handlePurchase(purchase: Purchase) {
        val isAcknowledged = purchase.isAcknowledged

        val state = purchase.purchaseState
        val isUnacknowledgedPurchase = state == Purchase.PurchaseState.PURCHASED && !isAcknowledged
        // For example, a purchased subscription passes here twice, once before acknowledging and
        // again after the refresh, and posts true both times. Nothing here ever posts false.
        if (state == Purchase.PurchaseState.PURCHASED && purchase.products.any { it in subscriptionProductIds }) subscriptionActive.postValue(true)

        if (isUnacknowledgedPurchase) {
            val acknowledgePurchaseParams =
                AcknowledgePurchaseParams
                    .newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
            // The token is not stored on this pass; storing waits for the re-query triggered by
            // AcknowledgeListener.
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgeListener,)
        } else {
            // Pending or already acknowledged purchases are stored locally.
            val productIds = purchase.products

            // Relies on the purchase listing at least one product, since index 0 throws on an
            // empty list. Only the first product id is kept.
            val billingPurchase =
                BillingPurchase(
                    purchase = purchase.purchaseToken,
                    productId = productIds[0],
                    purchaseDate = purchase.purchaseTime,
                    state = if (state != Purchase.PurchaseState.PENDING) 1 else 2,
                    isAcknowledged = isAcknowledged,
                )
            // The SupervisorJob in ioScope keeps one failed write from cancelling other launched
            // writes.
            ioScope.launch { purchaseDao.upsert(billingPurchase) }
        }
    }

    suspend fun queryPurchases(productType: String) {
        val queryParams =
            QueryPurchasesParams.newBuilder().setProductType(productType).build()

        val list = billingClient.queryPurchasesAsync(queryParams).purchasesList

        // Returned purchases take the same path as listener updates, so already acknowledged ones
        // are upserted again on every refresh.
        for (p in list) handlePurchase(p)
    }

    // Kotlin cannot pass named arguments to the Java constructor; this takes them and forwards.
    private fun BillingPurchase(purchase: String, productId: String, purchaseDate: Long, state: Int, isAcknowledged: Boolean) =
        app.entity.BillingPurchase(purchase, productId, purchaseDate, state, isAcknowledged)
}
