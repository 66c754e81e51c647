/*
 * Forwards the package items, the enabled flag and the modifier unchanged to PackageItemList, and
 * adds no layout of its own.
 */
package soldavia

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.kaktus.mobil.feature.data.model.ui.packages.Package
import kotlinx.collections.immutable.ImmutableList

@Composable
fun PackageItemsContent(
    packageItems: ImmutableList<Package>,
    isEnabled: Boolean,
    modifier: Modifier
) {
    PackageItemList(packageItems, isEnabled, modifier)
}
