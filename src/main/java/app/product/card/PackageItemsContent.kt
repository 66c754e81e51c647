/*
 * Stored-argument composable that calls showPackageItems with the package list and header switch.
 * Flags or 1 is sent through B9.c_2.G, and changed is ignored.
 */
package app.product.card

import androidx.compose.runtime.Composer
import app.kaktus.mobil.feature.data.model.ui.packages.Package

class PackageItemsContent(
    val flags: Int,
    val packageItems: Of.b_2<Package>,
    val showHeader: Boolean
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        showPackageItems(packageItems, showHeader, composer, B9.c_2.G(flags or 1))
    }
}
