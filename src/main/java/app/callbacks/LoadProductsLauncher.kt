/*
 * Moves product loading onto the IO dispatcher. LoadProductsLauncher wraps this as a suspend
 * lambda for one PurchaseFragment and never uses the scope argument.
 */
package app.callbacks

import com.lanlaria.passwordmanager.fragment.PurchaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PurchaseFragment.loadProductsLauncher() {
    withContext(Dispatchers.IO) {
        loadProducts()
    }
}

class LoadProductsLauncher(private val fragment: PurchaseFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { fragment.loadProductsLauncher() }
}
