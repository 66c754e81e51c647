/*
 * Builds the list of packages for a single-use data screen from main items, optional additional
 * items and a possible placeholder for a usage error. Main items become calendar-refreshed
 * packages. Additional items are used only when the flavor is not Default, and each group's first
 * item's recurrence and renewal flags set its refresh type, status, renewal label and reload or
 * remove flags. The combined list is computed when an instance is built, and withProduct swaps
 * only the default offering.
 */
package app.kaktus.mobil.feature.data.model.ui.packages

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.dashboard.SpecialUsageItem
import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import app.flavor.Flavor
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.serialization.Serializable
import resources.string
import text.TitleText
import text.toText as toResourceText
import garmelio.PackageRefreshType
import garmelio.PackageStatus
import garmelio.SpecialUsageItemsProvider

@Serializable
data class SingleUseData(
    val singlePackageItems: ImmutableList<PackageItem>,
    override val offeringTitle: TitleText,
    override val updatedAt: PartiallyFormatedText,
    override val defaultOffering: ProductUI?,
    override val buttonText: TitleText,
    override val offering: ImmutableList<Pair<TitleText, ImmutableList<ProductUI>>>,
    val additionalPackage: ImmutableList<PackageItem>?,
    val vendor: Flavor,
    override val specialUsageItems: ImmutableList<SpecialUsageItem>?,
    val isUsageError: Boolean = false,
    override val isOfferingError: Boolean
) : DataUIData(), OfferingPackageState {
    /**
     * The order is fixed: main packages first, then additional packages, then the placeholder if
     * there is one.
     */
    override val packages: ImmutableList<Package> = run {
        // groupBy keeps the order in which each productId first appears. Each group takes its
        // expiration and IDs from its first item, so later items with other expirations do not
        // change the package.
        val mainPackages = singlePackageItems
            .groupBy { it.productId }
            .map { (_, items) ->
                Package.from(
                    items = items.toImmutableList(),
                    expiration = items.first().expiration,
                    refreshType = PackageRefreshType.CALENDAR,
                    status = PackageStatus.NONE,
                    productId = items.first().productId,
                    productInstanceId = items.first().productInstanceId
                )
            }

        // If the flavor is Default or the list is null, this chain yields null, and orEmpty at the
        // end turns that into no additional packages.
        val additionalPackages = additionalPackage
            ?.takeIf { vendor != Flavor.Default }
            ?.groupBy { it.productId }
            ?.map { (_, items) ->
                val firstItem = items.first()
                // Only the first item's flags are read, so all items sharing a productId are
                // treated as having the same recurrence and renewal state.
                val isRecurrent = firstItem.isRecurrent
                val isRenewalActive = firstItem.isRenewalActive
                Package.from(
                    items = items.toImmutableList(),
                    expiration = firstItem.expiration,
                    refreshType = when {
                        // Recurrent and renewing gives RELOAD, status NONE, the "on" label and
                        // reloadable. Recurrent but not renewing gives CALENDAR, DEACTIVATE, the
                        // "off" label and removable. A non-recurrent item gives CALENDAR, NONE, no
                        // label and neither flag.
                        isRecurrent && isRenewalActive -> PackageRefreshType.RELOAD
                        else -> PackageRefreshType.CALENDAR
                    },
                    status = when {
                        isRecurrent.not() || isRenewalActive -> PackageStatus.NONE
                        else -> PackageStatus.DEACTIVATE
                    },
                    renewDate = when {
                        isRecurrent && isRenewalActive -> string.lbl_package_autorenwall_on.toResourceText()
                        isRecurrent -> string.lbl_package_autorenwall_off.toResourceText()
                        else -> null
                    },
                    reloadable = isRecurrent&& isRenewalActive,
                    removable = isRecurrent&& isRenewalActive.not(),
                    productId = firstItem.productId,
                    productInstanceId = firstItem.productInstanceId
                )
            }.orEmpty()


        // On a usage error, a single placeholder package is appended.
        val ratio = if (isUsageError) {

            // The arguments are positional, so they must stay in the order of the PackageItem
            // constructor. The item has empty IDs and an empty ratio, and its only text is the
            // usage placeholder label.
            val fallbackPackage =
                PackageItem(
                    "",
                    "",
                    PackageRatio.EMPTY,
                    PartiallyFormatedText.EMPTY,
                    false,
                    false,
                    false,
                    PartiallyFormatedText(
                        string.lbl_usage_placeholder.toResourceText(),
                        persistentListOf()
                    ),
                    null,
                    null,
                    null
                )

            // A one-element list, so it can be added to the other two lists the same way as the
            // empty case.
            buildList {
                add(
                    Package.from(
                        items = persistentListOf(fallbackPackage),
                        expiration = PartiallyFormatedText.EMPTY,
                        refreshType = PackageRefreshType.NONE,
                        status = PackageStatus.NONE,
                        productId = "",
                        productInstanceId = ""
                    )
                )
            }
        } else emptyList()


        (mainPackages + additionalPackages + ratio).toPersistentList()
    }

    /**
     * copy keeps every other field, and packages is rebuilt from the same item lists.
     */
    override fun withProduct(product: ProductUI): DataUIData = copy(defaultOffering = product)
}
