package app.product.card

import androidx.compose.runtime.Composer
import app.kaktus.mobil.feature.data.model.ui.packages.Package
import androidx.compose.runtime.updateChangedFlags
import kotlinx.collections.immutable.ImmutableList

class PackageItemsContent(
    val flags: Int,
    val packageItems: ImmutableList<Package>,
    val showHeader: Boolean
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // flags or 1 forces showPackageItems to recompose even if inputs compare equal.
        showPackageItems(packageItems, showHeader, composer, updateChangedFlags(flags or 1))
    }
}
