package garmelio

import Of.b_2
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.packages.Package
import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import ee.l_2
import uitext.TitleText

/**
 * Declares the same members, with the same types, as ProductPackageState and
 * ProductPackageViewState, so a change to one is not reflected in the others.
 */
interface ProductPackageDetailState {
    val isActive: Boolean
    val packages: b_2<Package>
    val productGroups: b_2<l_2<TitleText, b_2<ProductUI>>>
    val validFrom: TitleText
    val validTo: TitleText
    val description: PartiallyFormatedText
    val product: ProductUI
}
