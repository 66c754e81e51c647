/*
 * Starts the product sync as a new child job of the caller's scope and returns that job without
 * waiting for it to finish.
 */
package app.kaktus.store

import kotlinx.coroutines.CoroutineScope
import shared.ProductQuery
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class DeactivateProductAction(
    private val store: ProductsStore,
    private val product: ProductQuery,
) {
    suspend operator fun CoroutineScope.invoke(): Job =
        launch {
            store.syncData(product, true)
        }
}
