/*
 * Turns renewable SMS package items plus offering data into a serializable UI model that
 * implements SmsUIData. The package list is derived once, when the object is constructed, by
 * buildPackages. Each overridden property returns one constructor value directly.
 * withDefaultOffering changes the default product by building a new instance, which derives the
 * packages again from the same items.
 */
package app.kaktus.mobil.feature.data.model.ui.packages

import app.flavor.Flavor
import text.TextBuilder
import text.TitleText
import garmelio.PackageRefreshType
import garmelio.PackageStatus
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import app.resources.ResourceRefs
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.serialization.Serializable

@Serializable
data class RenewableSms(
    private val packageItems: ImmutableList<PackageItem>,
    private val offeringTitle: TitleText,
    private val offering: ImmutableList<Pair<TitleText, ImmutableList<ProductUI>>>,
    private val updatedAt: PartiallyFormatedText,
    private val defaultOffering: ProductUI?,
    private val buttonText: TitleText,
    private val vendor: Flavor,
    private val isUsageError: Boolean = false,
    private val isOfferingError: Boolean,
) : SmsUIData() {

    /**
     * Derived once from private constructor values that never change, so the result is fixed for
     * the life of the object.
     */
    override val packages: ImmutableList<Package> = buildPackages(packageItems, vendor, isUsageError)

    override val isActive: Boolean get() {
        // Returns the isOfferingError flag unchanged; no other state affects it.
        return isOfferingError
    }

    override val productGroups: ImmutableList<Pair<TitleText, ImmutableList<ProductUI>>> get() {
        return offering
    }

    /**
     * validFrom carries offeringTitle, and validTo below carries buttonText, with no conversion.
     */
    override val validFrom: TitleText get() {
        return offeringTitle
    }

    override val validTo: TitleText get() {
        return buttonText
    }

    override val description: PartiallyFormatedText get() {
        return updatedAt
    }

    override val product: ProductUI? get() {
        return defaultOffering
    }

    /**
     * Every field except defaultOffering is passed through unchanged, so the new instance's
     * packages match this one's.
     */
    override fun withDefaultOffering(ui: ProductUI): SmsUIData {
            return RenewableSms(
                packageItems = packageItems,
                offeringTitle = offeringTitle,
                offering = offering,
                updatedAt = updatedAt,
                defaultOffering = ui,
                buttonText = buttonText,
                vendor = vendor,
                isUsageError = isUsageError,
                isOfferingError = isOfferingError,
            )
    }

    companion object {
        // Groups the items by product into packages; on a usage error a placeholder package is appended.
        private fun buildPackages(
            packageItems: ImmutableList<PackageItem>,
            vendor: Flavor,
            isUsageError: Boolean
        ) = buildList {
            // groupBy keeps keys in first-appearance order and items in input order, and every
            // group is non-empty, so first() cannot throw. For items A(cdn x), B(cdn y), C(cdn x)
            // this yields packages x:{A,C} then y:{B}. Only the first item of each group sets that
            // package's header, flags, productCdn and issuerMsisdn.
            addAll(
                packageItems.groupBy { it.productCdn }.values.map { items ->
                    val item = items.first()
                    Package(
                        products = items.toImmutableList(),
                        header = item.header,
                        refreshType = when {
                            // Branch order matters: an item with both hasWarning and
                            // isProductWithVas gets WARNING, because the warning check comes
                            // first.
                            item.hasWarning -> PackageRefreshType.WARNING
                            item.isProductWithVas -> PackageRefreshType.RELOAD
                            else -> PackageRefreshType.CALENDAR
                        },
                        statusType = when {
                            item.hasWarning -> PackageStatus.TURN_OFF_RENEWAL
                            // A renewable non-VAS item without a warning gets NONE for MobilFlavor
                            // and DEACTIVATE for every other flavor. A VAS item or a non-renewable
                            // item falls through to NONE.
                            !item.isProductWithVas && item.isRenewable -> if (vendor == Flavor.MobilFlavor) PackageStatus.NONE else PackageStatus.DEACTIVATE
                            else -> PackageStatus.NONE
                        },
                        statusText = when {
                            item.hasWarning -> TextBuilder.fromResource(ResourceRefs.renewal_status_warning)
                            // Renewable items without a warning get the active text if they are
                            // VAS and the active-until text otherwise. Non-renewable items without
                            // a warning get no status text.
                            item.isRenewable -> when {
                                item.isProductWithVas -> TextBuilder.fromResource(ResourceRefs.renewal_status_active)
                                else -> TextBuilder.fromResource(ResourceRefs.renewal_status_active_until)
                            }
                            else -> null
                        },
                        isUserRenewal = !item.isProductWithVas && !item.hasWarning,
                        isProductWithVas = item.isProductWithVas,
                        productCdn = item.productCdn,
                        issuerMsisdn = item.issuerMsisdn,
                    )
                }
            )
            // Added after the grouped packages, so the placeholder is always last. Its single item
            // holds the permission-denied text with empty strings and flags. It also sets no
            // refresh type or status, so it takes no part in renewal actions.
            if (isUsageError) {
                add(
                    Package(
                        products = persistentListOf(
                            PackageItem(
                                "",
                                "",
                                PackageRatio.EMPTY,
                                PartiallyFormatedText.EMPTY,
                                false,
                                false,
                                false,
                                PartiallyFormatedText(
                                    TextBuilder.fromResource(ResourceRefs.permission_denied),
                                    persistentListOf()
                                ),
                                null,
                                null,
                                null
                            )
                        ),
                        header = PartiallyFormatedText.EMPTY,
                        refreshType = PackageRefreshType.NONE,
                        statusType = PackageStatus.NONE,
                        statusText = null,
                        isUserRenewal = false,
                        isProductWithVas = false,
                        productCdn = "",
                        issuerMsisdn = ""
                    )
                )
            }
        }.toImmutableList()
    }
}
