/*
 * Builds the model for the prepaid SMS screen by turning two lists of package items into display
 * packages, one per product id. The packages list is computed once, when the object is created,
 * from the constructor values. Base items come first, then additional items, then an error
 * placeholder when usage failed to load. The remaining overrides return constructor fields under
 * the SmsUIData names. withDefaultOffering copies the object with a new default offering, and
 * equals, hashCode and toString cover all ten constructor properties.
 */
package app.kaktus.mobil.feature.data.model.ui.packages

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import app.flavor.Flavor
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.serialization.Serializable
import app.resources.ResourceRefs
import garmelio.PackageRefreshType
import garmelio.PackageStatus
import text.TextBuilder
import text.TitleText

/**
 * Declared as a plain class, so the hand-written equals, hashCode and toString below decide how
 * instances compare and print.
 */
@Serializable
class PrePaidSms(
    val prepaidPackageItems: ImmutableList<PackageItem>,
    val additionalPackage: ImmutableList<PackageItem>?,
    val offeringTitle: TitleText,
    val offering: ImmutableList<Pair<TitleText, ImmutableList<ProductUI>>>,
    val updatedAt: PartiallyFormatedText,
    val defaultOffering: ProductUI?,
    val buttonText: TitleText,
    val vendor: Flavor,
    val isUsageError: Boolean = false,
    val isOfferingError: Boolean,
) : SmsUIData() {

    /**
     * Constructor properties are read-only vals, so this list is built once and never needs
     * rebuilding for the same instance.
     */
    override val packages: ImmutableList<Package> =
        ArrayList<Package>().apply {
            // groupBy keeps the order in which each productId first appears and the order of items
            // within a group. For example, ids A, B, A give two packages: A with two items and B
            // with one. Each package's header values come from the first item of its group.
            addAll(
                prepaidPackageItems
                    .groupBy { it.productId }
                    .map { values ->
                        val item = values.value.first()
                        val packageItems = values.value.toImmutableList()

                        val expiration = item.expiration
                        val renewalActive = item.isRenewalActive
                        // In the base section the icon depends only on whether renewal is active;
                        // recurrence is not checked here.
                        val icon =
                            if (renewalActive) PackageRefreshType.RELOAD else PackageRefreshType.CALENDAR
                        // Base packages never get a status action.
                        val action = PackageStatus.NONE
                        // Suspension takes priority over recurrence. A non-recurrent package that
                        // is not suspended gets no status text.
                        val renewalStatusText =
                            if (item.isSuspended) {
                                TextBuilder.fromResource(ResourceRefs.suspendedText)
                            } else if (item.isRecurrent && renewalActive) {
                                TextBuilder.fromResource(ResourceRefs.BASE_reloadText)
                            } else if (item.isRecurrent) {
                                TextBuilder.fromResource(ResourceRefs.BASE_calendarText)
                            } else {
                                null
                            }
                        // The info box is the inverse of this flag, so it appears only when
                        // renewal is off and the package is not suspended. The switch is hidden
                        // for every base package.
                        val showBottomDivider = renewalActive || item.isSuspended

                        Package(
                            packageItems = packageItems,
                            expiration = expiration,
                            expirationIcon = icon,
                            statusAction = action,
                            renewalStatusText = renewalStatusText,
                            showInfoBox = !showBottomDivider,
                            showSwitch = false,
                            productId = item.productId,
                            productInstanceId = item.productInstanceId,
                        )
                    },
            )

            // When additionalPackage is null, the elvis operator below substitutes an empty list,
            // so nothing is added for this section. Grouping works as in the base section.
            val prepaidPackages =
                additionalPackage?.groupBy { it.productId }
                    ?.map { values ->
                        val item = values.value.first()
                        val packageItems = values.value.toImmutableList()
                        val pkg = item
                        val pkgExpiry = pkg.expiration
                        // Unlike the base section, RELOAD here needs both recurrence and active
                        // renewal. A recurrent package with renewal off gets CALENDAR.
                        val pkgRefreshIcon =
                            if (pkg.isRecurrent && pkg.isRenewalActive) PackageRefreshType.RELOAD else PackageRefreshType.CALENDAR
                        // DEACTIVATE needs all three conditions. For example, recurrent=true and
                        // renewal=false give DEACTIVATE for any other vendor, but NONE for
                        // MobilFlavor.
                        val statusAction =
                            if (pkg.isRecurrent &&
                                !pkg.isRenewalActive &&
                                vendor != Flavor.MobilFlavor
                            ) {
                                PackageStatus.DEACTIVATE
                            } else {
                                PackageStatus.NONE
                            }
                        // Uses the same priority as the base section: suspended first, then
                        // recurrent with renewal, then recurrent only.
                        val vs = if (pkg.isSuspended) {
                            TextBuilder.fromResource(ResourceRefs.suspendedText)
                        } else if (pkg.isRecurrent && pkg.isRenewalActive) {
                            TextBuilder.fromResource(ResourceRefs.BASE_reloadText)
                        } else if (pkg.isRecurrent) {
                            TextBuilder.fromResource(ResourceRefs.BASE_calendarText)
                        } else {
                            null
                        }
                        // These two flags need opposite renewal states, so a package never shows
                        // both. A non-recurrent package shows neither.
                        val showInfoBox = pkg.isRecurrent && !pkg.isRenewalActive && !pkg.isSuspended
                        val showSwitch = pkg.isRecurrent && pkg.isRenewalActive

                        // Arguments are positional, so their order must match the Package
                        // parameter order used by name in the base section.
                        Package(
                            packageItems,
                            pkgExpiry,
                            pkgRefreshIcon,
                            statusAction,
                            vs,
                            showInfoBox,
                            showSwitch,
                            item.productId,
                            item.productInstanceId,
                        )
                    }
                    ?: emptyList()

            addAll(prepaidPackages)

            // Placeholder entry shown when the usage data could not be loaded
            if (isUsageError) {
                // The placeholder has empty ids and carries the usage error text in its single
                // item's tag. It is added after all real packages, so it always appears last.
                val placeholder = Package(
                    productId = "",
                    productInstanceId = "",
                    packageItems = persistentListOf(
                        PackageItem(
                            productId = "",
                            productInstanceId = "",
                            image = PackageRatio.EMPTY,
                            expiration = PartiallyFormatedText.EMPTY,
                            isRenewalActive = false,
                            isRecurrent = false,
                            isSuspended = false,
                            tag = PartiallyFormatedText(
                                text = TextBuilder.fromResource(ResourceRefs.usageErrorText),
                                highlightedText = persistentListOf(),
                            ),
                            null,
                            null,
                            null,
                        )
                    ),
                    expiration = PartiallyFormatedText.EMPTY,
                    expirationIcon = PackageRefreshType.NONE,
                    statusAction = PackageStatus.NONE,
                    renewalStatusText = null,
                    showInfoBox = false,
                    showSwitch = false,
                )
                add(placeholder)
            }
        }.toImmutableList()

    /**
     * Returns the offering error flag unchanged.
     */
    override val isActive get() = isOfferingError

    /**
     * This override and the four after it only forward constructor fields: productGroups is
     * offering, validFrom is offeringTitle, validTo is buttonText, description is updatedAt, and
     * product is defaultOffering.
     */
    override val productGroups:
            ImmutableList<Pair<TitleText, ImmutableList<ProductUI>>>
        get() = offering

    override val validFrom: TitleText
        get() = offeringTitle

    override val validTo: TitleText
        get() = buttonText

    override val description: PartiallyFormatedText
        get() = updatedAt

    override val product: ProductUI?
        get() = defaultOffering

    /**
     * Only defaultOffering changes. The new instance rebuilds packages from the same item lists,
     * so the packages have the same content.
     */
    override fun withDefaultOffering(ui: ProductUI): SmsUIData =

        PrePaidSms(
            prepaidPackageItems = prepaidPackageItems,
            additionalPackage = additionalPackage,
            offeringTitle = offeringTitle,
            offering = offering,
            updatedAt = updatedAt,
            defaultOffering = ui,
            buttonText = buttonText,
            vendor = vendor,
            isUsageError = isUsageError,
            isOfferingError = isOfferingError,
        )

    /**
     * packages is not compared directly, because it is derived entirely from the compared
     * constructor properties.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrePaidSms) return false

        if (prepaidPackageItems != other.prepaidPackageItems) return false
        if (additionalPackage != other.additionalPackage) return false
        if (offeringTitle != other.offeringTitle) return false
        if (offering != other.offering) return false
        if (updatedAt != other.updatedAt) return false
        if (defaultOffering != other.defaultOffering) return false
        if (buttonText != other.buttonText) return false
        if (vendor != other.vendor) return false
        if (isUsageError != other.isUsageError) return false
        if (isOfferingError != other.isOfferingError) return false

        return true
    }

    /**
     * Combines the same ten properties as equals using the usual multiplier of 31. A null nullable
     * field adds 0, so objects that are equal also hash equally.
     */
    override fun hashCode(): Int {
        var result = prepaidPackageItems.hashCode()
        result = 31 * result + (additionalPackage?.hashCode() ?: 0)
        result = 31 * result + offeringTitle.hashCode()
        result = 31 * result + offering.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + (defaultOffering?.hashCode() ?: 0)
        result = 31 * result + buttonText.hashCode()
        result = 31 * result + vendor.hashCode()
        result = 31 * result + isUsageError.hashCode()
        result = 31 * result + isOfferingError.hashCode()
        return result
    }

    /**
     * The derived packages list is left out; only the constructor properties are printed.
     */
    override fun toString(): String =
        "PrePaidSms(prepaidPackageItems=" + prepaidPackageItems + ", additionalPackage=" + additionalPackage +
            ", offeringTitle=" + offeringTitle + ", offering=" + offering + ", updatedAt=" + updatedAt +
            ", defaultOffering=" + defaultOffering + ", buttonText=" + buttonText + ", vendor=" + vendor +
            ", isUsageError=" + isUsageError + ", isOfferingError=" + isOfferingError + ")"
}
