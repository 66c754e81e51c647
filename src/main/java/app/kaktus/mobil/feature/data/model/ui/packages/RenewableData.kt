/*
 * Holds the serializable UI state for renewable data packages and adapts it to the DataUIData
 * shape. Raw package items are grouped by product id into Package entries. Each entry's refresh
 * icon, status and connection label are chosen from the first item's flags, the vendor and whether
 * extra offerings exist. Several inherited properties are served by fields under other names, and
 * withProduct yields a copy that replaces only the default offering.
 */
package app.kaktus.mobil.feature.data.model.ui.packages

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.dashboard.SpecialUsageItem
import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import app.flavor.Flavor
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.serialization.Serializable
import app.resources.Res
import garmelio.PackageRefreshType
import garmelio.PackageStatus
import garmelio.SpecialUsageItemsProvider
import text.TitleText
import text.resourceText as resource

@Serializable
data class RenewableData(
    val packageItems: PersistentList<PackageItem>,
    override val specialUsageItems: ImmutableList<SpecialUsageItem>?,
    val offeringTitle: TitleText,
    val offering: ImmutableList<Pair<TitleText, ImmutableList<ProductUI>>>,
    val extraOffering: ImmutableList<ProductUI>,
    val updatedAt: PartiallyFormatedText,
    val defaultOffering: ProductUI?,
    val buttonText: TitleText,
    val vendor: Flavor,
    val isUsageError: Boolean,
    val isOfferingError: Boolean,
) : DataUIData(), SpecialUsageItemsProvider {

    // One package per product id; a placeholder package is appended when usage failed to load.
    override val packages: ImmutableList<Package> = run {
        // The list is built once in the initializer, so it reflects the constructor values; a copy
        // runs the initializer again and rebuilds it.
        val aggregatedPackages = ArrayList<Package>()
        aggregatedPackages.addAll(
            packageItems
                .groupBy { pkg -> pkg.productId }
                .map { (_, items) ->
                    val item = items.first()
                    Package(
                        items.toImmutableList(),
                        item.expiration,
                        when {
                            // Suspension is checked before renewal, so an item that is both
                            // suspended and renewing gets WARNING.
                            item.isSuspended -> PackageRefreshType.WARNING

                            item.isRenewalActive -> PackageRefreshType.RELOAD

                            else -> PackageRefreshType.CALENDAR
                        },
                        when {
                            item.isSuspended -> PackageStatus.TURN_OFF_RENEWAL

                            // A renewing item with no extra offering fails this branch and the
                            // next one, so it ends in NONE.
                            item.isRenewalActive && extraOffering.isNotEmpty() -> PackageStatus.EXTRA_DATA

                            // For example, a recurrent, non-renewing item under MobilFlavor with
                            // no extra offering gets NONE, while under another vendor with extras
                            // it gets DEACTIVATE_AND_EXTRA_DATA.
                            item.isRecurrent && !item.isRenewalActive -> if (vendor != Flavor.MobilFlavor && extraOffering.isNotEmpty()) {
                                PackageStatus.DEACTIVATE_AND_EXTRA_DATA
                            } else if (vendor != Flavor.MobilFlavor) {
                                PackageStatus.DEACTIVATE
                            } else if (extraOffering.isNotEmpty()) {
                                PackageStatus.EXTRA_DATA
                            } else {
                                PackageStatus.NONE
                            }

                            else -> PackageStatus.NONE
                        },
                        if (item.isRecurrent && item.isRenewalActive) {
                            resource(Res.string.connected)
                        } else if (item.isRecurrent) {
                            resource(Res.string.disconnected)
                        } else {
                            // Non-recurrent items carry no connection label.
                            null
                        },
                        item.isRenewalActive.not(),
                        item.isRenewalActive,
                        item.productId,
                        item.productInstanceId,
                    )
                },
        )

        // The placeholder has empty ids, an empty ratio and only the tariff details text. It is
        // appended after all grouped packages, so it always comes last.
        if (isUsageError) {
            aggregatedPackages.add(
                Package(
                    persistentListOf(
                        PackageItem(
                            "",
                            "",
                            PackageRatio.EMPTY,
                            PartiallyFormatedText.EMPTY,
                            false,
                            false,
                            false,
                            PartiallyFormatedText(resource(Res.string.tariff_details_text), persistentListOf()),
                            null,
                            null,
                            null,
                        ),
                    ),
                    PartiallyFormatedText.EMPTY,
                    PackageRefreshType.NONE,
                    PackageStatus.NONE,
                    null,
                    false,
                    false,
                    "",
                    "",
                ),
            )
        }

        aggregatedPackages
    }.toImmutableList()

    override val productGroups: ImmutableList<Pair<TitleText, ImmutableList<ProductUI>>>
        get() = offering

    /**
     * validFrom and validTo return offeringTitle and buttonText, so callers reading these
     * inherited names get those texts.
     */
    override val validFrom: TitleText
        get() = offeringTitle

    override val validTo: TitleText
        get() = buttonText

    override val description: PartiallyFormatedText
        get() = updatedAt

    override val product: ProductUI?
        get() = defaultOffering

    /**
     * isActive mirrors isOfferingError rather than any package flag.
     */
    override val isActive: Boolean
        get() = isOfferingError

    /**
     * All other fields are kept, and the packages are rebuilt from the same items.
     */
    override fun withProduct(ui: ProductUI): DataUIData = copy(defaultOffering = ui)
}
