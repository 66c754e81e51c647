/*
 * Stored-argument composable that calls showPackageList with the packages and their item, buy and
 * info click callbacks. Flags or 1 is passed through B9.c_2.G.
 */
package app.product.card

import androidx.compose.runtime.Composer
import app.kaktus.mobil.feature.data.model.ui.packages.Package

class PackagesListContent(
    val packages: Of.b_2<Package>,
    val onItemClick: ItemClickCallback,
    val onBuyClick: BuyClickCallback,
    val onInfoClick: InfoClickCallback,
    val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        showPackageList(packages, onItemClick, onBuyClick, onInfoClick, composer, B9.c_2.G(flags or 1))
    }
}
