/*
 * Holds the UI state for a data screen with no active package, mapping its own fields onto the
 * inherited DataUIData properties. The packages property wraps the given items in one Package, and
 * productGroups splits the offers into sections by vendor and selection. The withProduct method
 * returns a copy with a new default offering. EMPTY supplies a placeholder with error-message
 * titles, empty ids and lists, and a Default vendor.
 */
package app.kaktus.mobil.feature.data.model.ui.packages

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import app.flavor.Flavor
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.serialization.Serializable
import packagestate.EmptyPackageSelection
import garmelio.PackageRefreshType
import garmelio.PackageStatus
import resources.StringRes
import text.TextBuilder
import text.TitleText

@Serializable
data class EmptyData(
    val packageItems: PersistentList<PackageItem>,
    val productId: String,
    val productInstanceId: String,
    val vendor: Flavor,
    val oneTimeOffers: PersistentList<ProductUI>,
    val recurrentOffers: PersistentList<ProductUI>,
    val offeringTitle: TitleText,
    val offeringDescription: TitleText,
    val updatedAt: PartiallyFormatedText,
    val selected: EmptyPackageSelection = EmptyPackageSelection.RECURRENT,
    val buttonText: TitleText? = null,
    val defaultOffering: ProductUI? = null,
    val isUsageError: Boolean = false,
    val isOfferingError: Boolean,
) : DataUIData() {

    /**
     * Set when the object is constructed, and copy calls the constructor, so a copy with new offer
     * lists recomputes both flags.
     */
    val showOneTimeOffers: Boolean = !oneTimeOffers.isEmpty()

    val showRecurrentOffers: Boolean = !recurrentOffers.isEmpty()

    override val isActive: Boolean
        get() = isOfferingError

    /**
     * A new list is built on every read, always holding exactly one Package with the product ids,
     * empty text, NONE refresh type and status. The remaining null and two false arguments take
     * their meaning from Package.
     */
    override val packages: ImmutableList<Package>
        get() = persistentListOf<Package>(
            Package(
                packageItems,
                PartiallyFormatedText.EMPTY,
                PackageRefreshType.NONE,
                PackageStatus.NONE,
                null,
                false,
                false,
                productId,
                productInstanceId,
            ),
        )

    // Grouped vendors get two titled sections; others only the untitled section of the selected kind.
    override val productGroups: ImmutableList<Pair<TitleText?, ImmutableList<ProductUI>>>
        get() = when {
            // Checked first, so a Grouped vendor ignores selected and always gets both titled
            // sections, recurrent before one-time, even when either list is empty.
            vendor is Flavor.Grouped ->
                persistentListOf<Pair<TitleText?, ImmutableList<ProductUI>>>(
                    Pair(
                        TextBuilder.fromResource(StringRes.initial_market_subbh),
                        recurrentOffers
                    ),
                    Pair(
                        TextBuilder.fromResource(StringRes.initial_market_other_products),
                        oneTimeOffers
                    ),
                )

            // For example, a Default vendor with RECURRENT selected yields one pair: (null,
            // recurrentOffers).
            selected == EmptyPackageSelection.RECURRENT ->
                persistentListOf<Pair<TitleText?, ImmutableList<ProductUI>>>(
                    Pair(
                        null,
                        recurrentOffers
                    ),
                )

            // Any other selection value falls through to an empty list of sections.
            selected == EmptyPackageSelection.SINGLE_USE ->
                persistentListOf<Pair<TitleText?, ImmutableList<ProductUI>>>(
                    Pair(
                        null,
                        oneTimeOffers
                    ),
                )

            else -> persistentListOf()
        }

    /**
     * validFrom and validTo are reused to carry the offering title and the button text.
     */
    override val validFrom: TitleText
        get() = offeringTitle

    override val validTo: TitleText?
        get() = buttonText

    override val description: PartiallyFormatedText
        get() = updatedAt

    override val product: ProductUI?
        get() = defaultOffering

    /**
     * copy keeps every other field, including selected and both offer lists.
     */
    override fun withProduct(ui: ProductUI): DataUIData = copy(defaultOffering = ui)

    companion object {
        // Because both offer lists are empty, any section that productGroups returns for this
        // placeholder holds no offers, and packages yields one Package with no items.
        val EMPTY: EmptyData = EmptyData(
            packageItems = persistentListOf(),
            productId = "",
            productInstanceId = "",
            vendor = Flavor.Default,
            oneTimeOffers = persistentListOf(),
            recurrentOffers = persistentListOf(),
            offeringTitle = TextBuilder.fromResource(StringRes.error_message),
            offeringDescription = TextBuilder.fromResource(StringRes.error_message),
            updatedAt = PartiallyFormatedText.EMPTY,
            selected = EmptyPackageSelection.RECURRENT,
            buttonText = TextBuilder.fromResource(StringRes.checkout_confirm),
            defaultOffering = null,
            isUsageError = false,
            isOfferingError = false,
        )
    }
}
