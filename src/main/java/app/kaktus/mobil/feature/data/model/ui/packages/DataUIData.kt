/*
 * Defines a serializable sealed family of package UI data that also serves as GarmeLioData state.
 */
package app.kaktus.mobil.feature.data.model.ui.packages

import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import kotlinx.serialization.Serializable
import garmelio.ProductPackageState as GarmeLioData

@Serializable
sealed class DataUIData:GarmeLioData{
    /**
     * Each subtype returns a DataUIData tied to the given ProductUI.
     */
    abstract fun withProduct(product:ProductUI): DataUIData
}
