/*
 * Binds one package to a click callback, so it fits wherever a no-argument click lambda is
 * expected.
 */
package soldavia

import app.kaktus.mobil.feature.data.model.ui.packages.Package

class PackageDetailClickHandler(
    private val onPackageClick: (Package) -> Unit,
    private val `package`: Package
) : () -> Unit {
    override fun invoke() {
        onPackageClick(`package`)
    }
}
