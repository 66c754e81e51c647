/*
 * Passes the packages, the click and delete callbacks, the enabled flag and the modifier unchanged
 * to PackageList. It adds no layout or state of its own.
 */
package soldavia

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.kaktus.mobil.feature.data.model.ui.packages.Package
import kotlinx.collections.immutable.ImmutableList

@Composable
fun PackageListContent(
    packages: ImmutableList<Package>,
    onPackageClick: (Package) -> Unit,
    onPackageDelete: (Package) -> Unit,
    isEnabled: Boolean,
    modifier: Modifier
) {
    PackageList(packages, onPackageClick, onPackageDelete, isEnabled, modifier)
}
