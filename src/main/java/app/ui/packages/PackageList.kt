/*
 * Adapts the screens' parameter names to soldavia.PackageList and passes the list unchanged.
 */
package app.ui.packages

import androidx.compose.runtime.Composable
import app.kaktus.mobil.feature.data.model.ui.packages.Package
import kotlinx.collections.immutable.ImmutableList

/**
 * The active packages with their renewal ([onPackageClickListener]) and deactivation
 * ([onPackageRemoveListener]) buttons. Every screen shows the current design and no showroom, so
 * [isRedesignEnabled] and [showroomPackageClickListener] change nothing.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun PackageList(
    list: ImmutableList<Package>,
    onPackageClickListener: (Package) -> Unit,
    onPackageRemoveListener: (Package) -> Unit,
    isRedesignEnabled: Boolean,
    showroomPackageClickListener: ((Package) -> Unit)?,
) {
    // Card clicks go to the renewal listener and onPackageClick to the remove listener. The turbo
    // state is always passed as inactive.
    soldavia.PackageList(
        packages = list,
        onPackageCardClick = onPackageClickListener,
        onPackageClick = onPackageRemoveListener,
        isTurboActive = false,
    )
}
