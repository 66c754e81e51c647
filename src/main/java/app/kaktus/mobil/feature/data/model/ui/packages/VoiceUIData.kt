/*
 * Sealed base for voice detail states; subclasses return a copy with a given, possibly null,
 * default offering.
 */
package app.kaktus.mobil.feature.data.model.ui.packages

import garmelio.ProductPackageDetailState
import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import kotlinx.serialization.Serializable

@Serializable
sealed class VoiceUIData : ProductPackageDetailState {
    abstract fun withDefaultOffering(ui: ProductUI?): VoiceUIData
}
