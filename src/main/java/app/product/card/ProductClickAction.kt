/*
 * Click handler that asks the stored DataScreenView to show the ProductUI captured when the action
 * was built.
 */
package app.product.card

import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import datascreen.DataScreenView

class ProductClickAction(
    val actions: DataScreenView,
    val product: ProductUI
) : () -> Unit {
    override fun invoke() {
        actions.showProduct(product)
    }
}
