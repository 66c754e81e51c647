/*
 * Sealed base for SMS view states; each subclass must return a copy with a given default offering.
 */
package app.kaktus.mobil.feature.data.model.ui.packages

import garmelio.ProductPackageViewState
import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import kotlinx.serialization.Serializable

@Serializable
sealed class SmsUIData : ProductPackageViewState {
    abstract fun withDefaultOffering(ui: ProductUI): SmsUIData
}
