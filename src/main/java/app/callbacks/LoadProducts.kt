package app.callbacks

import app.store.BillingManager
import app.ui.AppContextHolder
import com.android.billingclient.api.ProductDetails
import com.lanlaria.passwordmanager.fragment.PurchaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PurchaseFragment.loadProducts() {

    // Fails early if the view model has not been set yet.
    viewModel

    val products =
        (AppContextHolder.appContextLazy.value as BillingManager)
            .getAllPurchases()

    this.products = products.filterIsInstance<ProductDetails>()

    // Price labels load only when at least one product was returned.
    if (this.products.isNotEmpty()) {

        withContext(Dispatchers.Main) {
            priceLabelLoader()
        }
    }
}

// Fills in both price labels (PriceLabelLoader's body runs here, on the caller's dispatcher).
fun PurchaseFragment.priceLabelLoader() {
    PriceLabelLoader(this, null).invokeSuspend(Unit)
}
