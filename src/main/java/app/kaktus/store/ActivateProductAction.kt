/*
 * Suspends the caller until the products store has synced the given product, passing true to the
 * sync.
 */
package app.kaktus.store

import kotlinx.coroutines.CoroutineScope
import shared.ProductQuery

internal class ActivateProductAction(
    private val store: ProductsStore,
    private val product: ProductQuery,
) {
    suspend operator fun CoroutineScope.invoke() {
        store.syncData(product, true)
    }
}
