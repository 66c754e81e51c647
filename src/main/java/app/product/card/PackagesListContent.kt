package app.product.card

import androidx.compose.runtime.Composer
import app.kaktus.mobil.feature.data.model.ui.packages.Package
import androidx.compose.runtime.updateChangedFlags
import kotlinx.collections.immutable.ImmutableList

class PackagesListContent(
    val packages: ImmutableList<Package>,
    val onItemClick: ItemClickCallback,
    val onBuyClick: BuyClickCallback,
    val onInfoClick: InfoClickCallback,
    val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // All three callbacks are forwarded unchanged; flags or 1 forces recomposition.
        showPackageList(packages, onItemClick, onBuyClick, onInfoClick, composer, updateChangedFlags(flags or 1))
    }
}
