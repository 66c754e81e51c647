/*
 * Read-only state for a package detail view: an active flag, packages, titled product groups, a
 * validity range, a formatted description and an optional product.
 */
package garmelio

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.packages.Package
import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import kotlinx.collections.immutable.ImmutableList
import text.TitleText

interface ProductPackageDetailState {
    val isActive: Boolean
    val packages: ImmutableList<Package>
    /**
     * A group's title is nullable, so a group may have no heading, and each group holds its own
     * immutable list of products.
     */
    val productGroups: ImmutableList<Pair<TitleText?, ImmutableList<ProductUI>>>
    val validFrom: TitleText
    val validTo: TitleText?
    val description: PartiallyFormatedText
    val product: ProductUI?
}
