/*
 * Turns a flat list of package items into one Package per product, taking each package's refresh
 * type, status and description from the first item of its group. It appends an extra error package
 * when usage could not be loaded. The packages list is built once at construction from
 * packageItems, isUsageError and vendor, so every copy() builds it again for the new instance. The
 * other VoiceUIData members are getters that read straight through to the offering fields.
 */
package app.kaktus.mobil.feature.data.model.ui.packages

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import app.flavor.Flavor
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.serialization.Serializable
import app.resources.Res as Resrc
import garmelio.PackageRefreshType
import garmelio.PackageStatus
import text.TextBuilder
import text.TitleText

@Serializable
data class RenewableVoice(
    val packageItems: ImmutableList<PackageItem>,

    val offeringTitle: TitleText,
    val offering: ImmutableList<Pair<TitleText, ImmutableList<ProductUI>>>,
    val updatedAt: PartiallyFormatedText,
    val defaultOffering: ProductUI?,
    val buttonText: TitleText,
    val vendor: Flavor,

    val isUsageError: Boolean = false,

    val isOfferingError: Boolean,
): VoiceUIData() {
    /**
     * groupBy keeps the order in which each productId first appears, so packages follow the input
     * order. An empty packageItems yields no product packages, though the error entry may still be
     * added.
     */
    override val packages: ImmutableList<Package> = mutableListOf<Package>().apply {
        addAll(
            packageItems
                // Group by productId
                .groupBy { it.productId }
                // Convert each group
                .map { (_, packagesInGroup) ->
                    val first = packagesInGroup.first()
                    Package(
                        items = packagesInGroup.toImmutableList(),
                        expiration = first.expiration,
                        refreshType = if (first.isSuspended) {
                            PackageRefreshType.WARNING
                        } else if (first.isRenewalActive) {
                            PackageRefreshType.RELOAD
                        } else {
                            PackageRefreshType.CALENDAR
                        },
                        status =  if (first.isSuspended) {
                            PackageStatus.TURN_OFF_RENEWAL
                        } else if (first.isRenewalActive || !first.isRecurrent) {
                            PackageStatus.NONE
                        } else if (vendor != Flavor.MobilFlavor) {
                            PackageStatus.DEACTIVATE
                        } else {
                            PackageStatus.NONE
                        },
                        description = if (first.isSuspended) {
                            TextBuilder.of(Resrc.string.packages_regense)
                        } else if (first.isRecurrent && first.isRenewalActive) {
                            TextBuilder.of(Resrc.string.package_renewal_active)
                        } else if (first.isRecurrent) {
                            TextBuilder.of(Resrc.string.package_renewal_inactive)
                        } else {
                            null
                        },
                        isDeactivatable = !first.isRenewalActive && !first.isSuspended,
                        productId = first.productId,
                        productInstanceId = first.productInstanceId,
                        isRecurrent = first.isRenewalActive,
                    )
                }
        )
        // Extra entry signalling that the usage could not be loaded
        if (isUsageError) {
            // The error entry is added after all product packages, so it is always last. Its
            // single item carries the load error message.
            add(
                Package(
                    items = persistentListOf(
                        PackageItem(
                            "",
                            "",
                            PackageRatio.EMPTY,
                            PartiallyFormatedText.EMPTY,
                            false,
                            false,
                            false,
                            PartiallyFormatedText(TextBuilder.of(Resrc.string.packages_load_error), persistentListOf()), // error message
                            null,
                            null,
                            null
                        )
                    ),
                    expiration = PartiallyFormatedText.EMPTY, // no expiration
                    refreshType = PackageRefreshType.NONE, // no refresh
                    status = PackageStatus.NONE, // no status
                    description = null, // no description
                    isDeactivatable = false, // not deactivatable
                    productId = "", // no productId
                    productInstanceId = "", // no productInstanceId
                    isRecurrent = false
                )
            )
        }
    }.toImmutableList()

    /**
     * Only defaultOffering changes. The packages list is built again from the unchanged inputs.
     */
    override fun withDefaultOffering(ui: ProductUI?): VoiceUIData {
        return this.copy(defaultOffering = ui)
    }

    override val isActive: Boolean
        get() = isOfferingError
    override val productGroups: ImmutableList<Pair<TitleText, ImmutableList<ProductUI>>>
        get() = offering
    override val validFrom: TitleText
        get() = offeringTitle
    override val validTo: TitleText?
        get() = buttonText
    override val description: PartiallyFormatedText
        get() = updatedAt
    override val product: ProductUI?
        get() = defaultOffering
}
