/*
 * Builds the UI state for a prepaid data screen and derives the list of usage packages shown on
 * it. Construction runs buildPackages from the prepaid items, the optional additional items, the
 * vendor and the usage-error flag, and stores the result in packages. The order is prepaid
 * packages, then additional packages, then an optional error placeholder. Offering fields are held
 * as given, and withProduct swaps only the default offering.
 */
package app.kaktus.mobil.feature.data.model.ui.packages

import app.flavor.Flavor
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.immutableListOf
import text.TextBuilder
import text.TitleText
import garmelio.PackageRefreshType
import garmelio.PackageStatus
import app.kaktus.mobil.feature.data.model.ui.packages.OfferingPackageState as ProductPackageState
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.dashboard.SpecialUsageItem
import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import app.resources.ResourceRefs
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class PrePaidData(
    @Contextual
    val prepaidPackageItems: ImmutableList<PackageItem>,
    @Contextual
    override val offeringTitle: TitleText,
    override val updatedAt: PartiallyFormatedText,
    override val defaultOffering: ProductUI?,
    @Contextual
    override val buttonText: TitleText,
    @Contextual
    override val offering: ImmutableList<Pair<TitleText, ImmutableList<ProductUI>>>,
    @Contextual
    override val specialUsageItems: ImmutableList<SpecialUsageItem>?,
    @Contextual
    val vendor: Flavor,
    @Contextual
    val additionalPackage: ImmutableList<PackageItem>?,
    val isUsageError: Boolean = false,
    override val isOfferingError: Boolean
) : DataUIData(), ProductPackageState {

    // Derived from the package items; serialized only when it differs from the computed value.
    @Contextual
    override val packages: ImmutableList<Package> = buildPackages(
        prepaidPackageItems = prepaidPackageItems,
        vendor = vendor,
        additionalPackages = additionalPackage,
        isUsageError = isUsageError,
    )

    /**
     * The data-class copy calls the constructor again, so packages is rebuilt from the unchanged
     * item lists rather than shared with the original.
     */
    override fun withProduct(ui: ProductUI): DataUIData = copy(defaultOffering = ui)

    /**
     * buildPackages lives in the companion and runs from a property initializer, so it can use
     * only its parameters, never instance state.
     */
    companion object {
        /**
         * Groups the prepaid and additional package items by product id into packages and,
         * when usage could not be loaded, appends a placeholder package with an error title.
         */
        private fun buildPackages(
            prepaidPackageItems: ImmutableList<PackageItem>,
            vendor: Flavor,
            additionalPackages: ImmutableList<PackageItem>?,
            isUsageError: Boolean
        ): ImmutableList<Package> = buildList {
            // groupBy keeps keys in first-seen order and items in their original order. For
            // example, items with ids A, B, A give two packages, A with two items and then B with
            // one. Each package reads its flags from the group's first item only.
            addAll(
                prepaidPackageItems
                    .groupBy { it.productId }
                    .map { (_, items) ->
                        val first = items.first()
                        // This local shadows the parameter and holds just this product's items.
                        val prepaidPackageItems = items.toImmutableList()
                        val packageStatus = first.expiration
                        // For prepaid packages the refresh type depends on isRenewalActive alone,
                        // whereas additional packages also require isRecurrent.
                        val packageStatusType = if (first.isRenewalActive) {
                            PackageRefreshType.RELOAD
                        } else {
                            PackageRefreshType.CALENDAR
                        }
                        // Prepaid packages always get status NONE. Only additional packages can be
                        // marked DEACTIVATE.
                        val status = PackageStatus.NONE
                        // Branches are checked top-down, so suspension wins. For example, an item
                        // that is suspended, recurrent and renewal-active gets the renew-error
                        // footer, not the recurrent-on text.
                        val message = when {
                            first.isSuspended -> TextBuilder.build(ResourceRefs.package_footer_renew_error)
                            first.isRecurrent && first.isRenewalActive -> TextBuilder.build(ResourceRefs.package_recurrent_on_str)
                            first.isRecurrent -> TextBuilder.build(ResourceRefs.data_history_recurrent_str)
                            else -> null
                        }
                        // A package that is neither renewal-active nor suspended shows the reload
                        // button. Prepaid packages never show the deactivate button.
                        val isReloadButtonVisible = first.isRenewalActive.not() && first.isSuspended.not()

                        Package(
                            packageItems = prepaidPackageItems,
                            packageStatusDate = packageStatus,
                            packageStatusType = packageStatusType,
                            packageStatus = status,
                            packageRenewal = message,
                            isReloadButtonVisible = isReloadButtonVisible,
                            isDeactivateButtonVisible = false,
                            productId = first.productId,
                            productInstanceId = first.productInstanceId
                        )
                    }
            )

            // A null list adds nothing, and so does an empty one, because groupBy then yields no
            // groups.
            if (additionalPackages != null) {
                addAll(
                    additionalPackages
                        .groupBy { it.productId }
                        .map { (_, items) ->
                            val first = items.first()
                            val additionalPackageItems = items.toImmutableList()
                            val packageStatus = first.expiration
                            // RELOAD needs both flags. A non-recurrent item with renewal active
                            // still falls to CALENDAR.
                            val packageStatusType = if (first.isRecurrent && first.isRenewalActive) {
                                PackageRefreshType.RELOAD
                            } else {
                                PackageRefreshType.CALENDAR
                            }
                            // DEACTIVATE applies only to recurrent items whose renewal is off, and
                            // never for MobilFlavor, which always gets NONE here.
                            val status = if (first.isRecurrent && !first.isRenewalActive && vendor != Flavor.MobilFlavor) {
                                PackageStatus.DEACTIVATE
                            } else {
                                PackageStatus.NONE
                            }
                            // Same precedence as the prepaid footer: suspended first, then
                            // recurrent with renewal, then recurrent alone.
                            val packageRenewal = when {
                                first.isSuspended -> TextBuilder.build(ResourceRefs.package_footer_renew_error)
                                first.isRecurrent && first.isRenewalActive -> TextBuilder.build(ResourceRefs.package_recurrent_on_str)
                                first.isRecurrent -> TextBuilder.build(ResourceRefs.data_history_recurrent_str)
                                else -> null
                            }
                            // Reload and deactivate exclude each other because both need
                            // isRecurrent but disagree on isRenewalActive. Recurrent and active
                            // shows deactivate only. Recurrent, inactive and not suspended shows
                            // reload only. Non-recurrent shows neither.
                            val isReloadButtonVisible =
                                first.isRecurrent && first.isRenewalActive.not() && first.isSuspended.not()
                            val isDeactivateButtonVisible = first.isRecurrent && first.isRenewalActive

                            Package(
                                packageItems = additionalPackageItems,
                                packageStatusDate = packageStatus,
                                packageStatusType = packageStatusType,
                                packageStatus = status,
                                packageRenewal = packageRenewal,
                                isReloadButtonVisible = isReloadButtonVisible,
                                isDeactivateButtonVisible = isDeactivateButtonVisible,
                                productId = first.productId,
                                productInstanceId = first.productInstanceId
                            )
                        }
                )
            }

            // The placeholder is appended last whether or not any real packages were built. Its
            // single item carries the loading-failure title, and with refresh type NONE and both
            // buttons hidden it offers no actions.
            if (isUsageError) {
                add(
                    Package(
                        packageItems = immutableListOf(
                            PackageItem(
                                "",
                                "",
                                PackageRatio.DEFAULT,
                                PartiallyFormatedText.EMPTY,
                                false,
                                false,
                                false,
                                PartiallyFormatedText(
                                    title = TextBuilder.build(ResourceRefs.dashboard_loading_fail),
                                    subtitle = EmptyText
                                ),
                                null,
                                null,
                                null
                            )
                        ),
                        packageStatusDate = PartiallyFormatedText.EMPTY,
                        packageStatusType = PackageRefreshType.NONE,
                        packageStatus = PackageStatus.NONE,
                        packageRenewal = null,
                        isReloadButtonVisible = false,
                        isDeactivateButtonVisible = false,
                        productId = "",
                        productInstanceId = ""
                    )
                )
            }
        }.toImmutableList()
    }
}
