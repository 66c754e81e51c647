/*
 * Adapts each screen's names onto the shared package models. OfferingPackageState derives the
 * ProductPackageState members from offering fields. The Package overloads take one screen's
 * parameter names and pass them on in a single order: items, date text, icon, status, optional
 * text, two display flags, productId and productInstanceId. The PackageItem and
 * PartiallyFormatedText factories do the same for their own types. Lists that arrive as List or
 * Collection are converted to ImmutableList first. Several Package overloads have the same types
 * in the same places, so a caller picks one by naming its parameters. The empty voice form takes
 * productInstanceId before productId, yet still passes them on in the shared order.
 */
package app.kaktus.mobil.feature.data.model.ui.packages

import app.flavor.Flavor
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import garmelio.PackageRefreshType
import garmelio.PackageStatus
import garmelio.ProductPackageState
import garmelio.SpecialUsageItemsProvider
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import text.TitleText

// The package models of the data, sms and voice screens build the same Package, PackageItem and
// PartiallyFormatedText values under the field names of their own screens. These factories and
// read-only names map those names onto the shared fields; the values are passed through unchanged.

/**
 * A data model that keeps its offering under its own field names; the shared package-state members
 * read them: validFrom is the offering title, validTo the button text, description the update
 * time, and isActive the offering error flag.
 */
interface OfferingPackageState : ProductPackageState, SpecialUsageItemsProvider {
    /**
     * A non-null title. The overrides below return their field on every read, with no copy or
     * caching, so the derived members always follow the current field values.
     */
    val offeringTitle: TitleText
    /**
     * The update-time text, handed on with its formatted parts intact.
     */
    val updatedAt: PartiallyFormatedText
    /**
     * Null when no default offering is given; product is then null as well.
     */
    val defaultOffering: ProductUI?
    val buttonText: TitleText
    /**
     * Offering groups, each under a non-null title.
     */
    val offering: ImmutableList<Pair<TitleText, ImmutableList<ProductUI>>>
    /**
     * True when the offering could not be loaded.
     */
    val isOfferingError: Boolean

    /**
     * isActive is true exactly when the offering failed. Code that reads isActive on these models
     * is therefore reading the error state, not whether a package is running.
     */
    override val isActive: Boolean
        get() = isOfferingError

    /**
     * Returned as it is: ImmutableList and Pair are covariant, so groups with non-null titles
     * already count as groups with nullable titles and need no mapping.
     */
    override val productGroups: ImmutableList<Pair<TitleText?, ImmutableList<ProductUI>>>
        get() = offering

    override val validFrom: TitleText
        get() = offeringTitle

    /**
     * buttonText is non-null, so validTo is never null for these models, even though its type
     * allows null.
     */
    override val validTo: TitleText?
        get() = buttonText

    override val description: PartiallyFormatedText
        get() = updatedAt

    /**
     * Passes the nullable default offering through unchanged.
     */
    override val product: ProductUI?
        get() = defaultOffering
}

/** Data screen names: the status date is the expiration, the renewal text the renewal status. */
operator fun Package.Companion.invoke(
    packageItems: ImmutableList<PackageItem>,
    packageStatusDate: PartiallyFormatedText,
    packageStatusType: PackageExpirationIcon,
    packageStatus: PackageStatus,
    packageRenewal: TitleText?,
    isReloadButtonVisible: Boolean,
    isDeactivateButtonVisible: Boolean,
    productId: String,
    productInstanceId: String,
): Package = Package(
    packageItems, packageStatusDate, packageStatusType, packageStatus, packageRenewal,
    isReloadButtonVisible, isDeactivateButtonVisible, productId, productInstanceId,
)

/** Pre-paid sms names: the info box is the renewal tooltip. */
fun Package(
    packageItems: List<PackageItem>,
    expiration: PartiallyFormatedText,
    expirationIcon: PackageExpirationIcon,
    statusAction: PackageStatus,
    renewalStatusText: TitleText?,
    showInfoBox: Boolean,
    showSwitch: Boolean,
    productId: String,
    productInstanceId: String,
): Package = Package(
    packageItems.toImmutableListOrSelf(), expiration, expirationIcon, statusAction, renewalStatusText,
    showInfoBox, showSwitch, productId, productInstanceId,
)

/** Pre-paid voice names: the icon text is the renewal status, the one-time tooltip the tooltip. */
fun Package(
    packages: Collection<PackageItem>,
    expiration: PartiallyFormatedText,
    refreshTypeIcon: PackageExpirationIcon,
    packageStatus: PackageStatus,
    icon: TitleText?,
    showOneTimeTooltip: Boolean,
    showSwitch: Boolean,
    productId: String,
    productInstanceId: String,
): Package = Package(
    packages.toImmutableListOrSelf(), expiration, refreshTypeIcon, packageStatus, icon, showOneTimeTooltip,
    showSwitch, productId, productInstanceId,
)

/** Renewable voice names: a deactivatable package shows the tooltip, a recurrent one the switch. */
fun Package(
    items: ImmutableList<PackageItem>,
    expiration: PartiallyFormatedText,
    refreshType: PackageExpirationIcon,
    status: PackageStatus,
    description: TitleText?,
    isDeactivatable: Boolean,
    productId: String,
    productInstanceId: String,
    isRecurrent: Boolean,
): Package = Package(
    items, expiration, refreshType, status, description, isDeactivatable, isRecurrent, productId,
    productInstanceId,
)

/** Empty voice names: a single card with neither arrow (tooltip) nor title switch nor status text. */
fun Package(
    packageName: ImmutableList<PackageItem>,
    packageExpiration: PartiallyFormatedText,
    packageExpirationIcon: PackageExpirationIcon,
    statusIcon: PackageStatus,
    productInstanceId: String,
    productId: String,
    showArrow: Boolean,
    showPackageTitle: Boolean,
): Package = Package(
    packageName, packageExpiration, packageExpirationIcon, statusIcon, null, showArrow, showPackageTitle,
    productId, productInstanceId,
)

/** Single-use data names: a renew date, reload (tooltip) and remove (switch) only where given. */
fun Package.Companion.from(
    items: ImmutableList<PackageItem>,
    expiration: PartiallyFormatedText,
    refreshType: PackageRefreshType,
    status: PackageStatus,
    renewDate: TitleText? = null,
    reloadable: Boolean = false,
    removable: Boolean = false,
    productId: String,
    productInstanceId: String,
): Package = Package(
    items, expiration, refreshType, status, renewDate, reloadable, removable, productId, productInstanceId,
)

/**
 * An ImmutableList input comes back as the same instance. Any other collection is copied into a
 * new persistent list in its iteration order: an ArrayList of three items gives a three-item list
 * in the same order, and an empty one gives an empty list.
 */
private fun Collection<PackageItem>.toImmutableListOrSelf(): ImmutableList<PackageItem> =
    this as? ImmutableList<PackageItem> ?: persistentListOf<PackageItem>().addAll(this)

/** Pre-paid sms names: the ratio is the bar image, the description its tag. */
operator fun PackageItem.Companion.invoke(
    productId: String,
    productInstanceId: String,
    image: PackageRatio,
    expiration: PartiallyFormatedText,
    isRenewalActive: Boolean,
    isRecurrent: Boolean,
    isSuspended: Boolean,
    tag: PartiallyFormatedText?,
    badgeText: TitleText?,
    barText: PartiallyFormatedText? = null,
    zone: TitleText? = null,
): PackageItem = PackageItem(
    productId, productInstanceId, image, expiration, isRenewalActive, isRecurrent, isSuspended, tag,
    badgeText, barText, zone,
)

// Renewable sms names of the item fields.
internal val PackageItem.productCdn: String get() = productId
/**
 * The renewable sms screen reads item fields under these names. Each getter returns its field on
 * every read, and issuerMsisdn holds the product instance id.
 */
internal val PackageItem.issuerMsisdn: String get() = productInstanceId
internal val PackageItem.header: PartiallyFormatedText get() = expiration
/**
 * hasWarning is true exactly when the item is suspended.
 */
internal val PackageItem.hasWarning: Boolean get() = isSuspended
/**
 * isProductWithVas follows isRenewalActive and isRenewable follows isRecurrent. These are two
 * separate flags that can differ.
 */
internal val PackageItem.isProductWithVas: Boolean get() = isRenewalActive
internal val PackageItem.isRenewable: Boolean get() = isRecurrent

/** Pre-paid data names: the title with its formatted parts as subtitle. */
operator fun PartiallyFormatedText.Companion.invoke(
    title: TitleText,
    subtitle: ImmutableList<TitleText>,
): PartiallyFormatedText = PartiallyFormatedText(title, subtitle)

/** Pre-paid sms names: the text with its highlighted parts. */
fun PartiallyFormatedText(text: TitleText, highlightedText: ImmutableList<TitleText>): PartiallyFormatedText =
    PartiallyFormatedText(completeText = text, formattedParts = highlightedText)

/** A plain text with no formatted parts. */
operator fun PartiallyFormatedText.Companion.invoke(completeText: TitleText): PartiallyFormatedText =
    PartiallyFormatedText(completeText, persistentListOf())

/** No formatted parts; [EMPTY] names the same empty list. */
internal object EmptyText : ImmutableList<TitleText> by persistentListOf() {
    // Returns the object itself. It is an empty ImmutableList whose members are all delegated to
    // one persistentListOf() value, so its size is 0 and iterating it yields nothing.
    val EMPTY: ImmutableList<TitleText> get() = this
}

/** The vendor of the shared empty models. */
internal val Flavor.Companion.Standard: Flavor
    get() = StandardFlavor
