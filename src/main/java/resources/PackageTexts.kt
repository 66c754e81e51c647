/*
 * Holds the package card's tooltip and action labels as StringResource wrappers of Android string
 * ids.
 */
package resources

import app.kaktus.mobil.android.R

/** The package card's texts. */
object PackageTexts {
    /** The tooltip beside a package's renewal status. */
    val package_tooltip = StringResource(R.string.set_prepaid_offering_recurrent)

    val cancel_renewal = StringResource(R.string.cancel_renewal)

    val deactivate = StringResource(R.string.deactivate)
}
