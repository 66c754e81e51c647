/*
 * Holds the UI state for a voice entry that shows one package row with the single-use and
 * recurrent offerings a user can pick from. The primary constructor stores raw fields, and
 * packages and offeringDescription are derived from them once, when the object is built. The
 * secondary constructor sets both product ids to empty strings and leaves icon, selection and
 * usage flag at their defaults. The VoiceUIData overrides expose these fields, while productGroups
 * arranges the offerings by vendor and selection.
 */
package app.kaktus.mobil.feature.data.model.ui.packages

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import app.flavor.Flavor
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.serialization.Serializable
import app.resources.Res
import text.TextResource
import text.TitleText
import text.resourceText as resource
import garmelio.PackageStatus
import packagestate.EmptyPackageSelection

@Serializable
data class EmptyVoice(
    val packageItems: PersistentList<PackageItem>,
    val packageExpiration: PartiallyFormatedText,
    val packageExpirationIcon: PackageExpirationIcon = PackageExpirationIcon.NONE,
    val offeringTitle: TitleText,
    val updatedAt: PartiallyFormatedText,
    val buttonText: TitleText?,
    val productId: String,
    val productInstanceId: String,
    val vendor: Flavor,

    val defaultOffering: ProductUI? = null,
    val singleOfferings: PersistentList<ProductUI>,
    val recurrentOfferings: PersistentList<ProductUI>,
    val selected: EmptyPackageSelection = EmptyPackageSelection.RECURRENT,
    val isUsageError: Boolean = false,
    val isOfferingError: Boolean,
) : VoiceUIData() {

    /**
     * Built at construction, so it reflects only the values passed in; copy() rebuilds it. Always
     * exactly one Package, with no status icon, arrow or title.
     */
    override val packages: PersistentList<Package> = persistentListOf(
        Package(
            packageName = packageItems,
            packageExpiration = packageExpiration,
            packageExpirationIcon = packageExpirationIcon,
            statusIcon = PackageStatus.NONE,
            productInstanceId = productInstanceId,
            productId = productId,
            showArrow = false,
            showPackageTitle = false,
        ),
    )

    /**
     * Fixed from selected at construction. This when has no else branch, so adding a selection
     * value means adding a text here.
     */
    val offeringDescription: TitleText = when (selected) {
        EmptyPackageSelection.RECURRENT -> resource(Res.string.set_prepaid_offering_recurrent)
        EmptyPackageSelection.SINGLE_USE -> resource(Res.string.set_prepaid_offering_single)
    }

    // Voice without product identifiers, using the default icon, selection and usage state.
    constructor(
        packageItems: PersistentList<PackageItem>,
        packageExpiration: PartiallyFormatedText,
        offeringTitle: TextResource,
        updatedAt: PartiallyFormatedText,
        buttonText: TextResource?,
        vendor: Flavor,

        defaultOffering: ProductUI?,
        singleOfferings: PersistentList<ProductUI>,
        recurrentOfferings: PersistentList<ProductUI>,
        isOfferingError: Boolean,
    ) : this(
        packageItems = packageItems,
        packageExpiration = packageExpiration,
        offeringTitle = offeringTitle,
        updatedAt = updatedAt,
        buttonText = buttonText,
        productId = "",
        productInstanceId = "",
        vendor = vendor,

        defaultOffering = defaultOffering,
        singleOfferings = singleOfferings,
        recurrentOfferings = recurrentOfferings,
        isOfferingError = isOfferingError,
    )

    /**
     * These inherited text slots read this object's own fields on every access, so they follow any
     * copy.
     */
    override val validFrom: TitleText
        get() = offeringTitle

    override val validTo: TitleText?
        get() = buttonText

    override val isActive: Boolean get() = isOfferingError

    override val description: PartiallyFormatedText
        get() = updatedAt

    override val product get() = defaultOffering

    // Sectioned vendors list both offering kinds under titles; others only the selected kind.
    override val productGroups: ImmutableList<Pair<TitleText?, ImmutableList<ProductUI>>>
        get() {
            val recurrentDefaultVoice = recurrentOfferings
            val singleDefaultVoice = singleOfferings
            return when {
                // The vendor check comes first, so for a Sectioned vendor the selection is
                // ignored. Single-use offerings are listed first under the update title, then
                // recurrent ones under the postpone title.
                vendor is Flavor.Sectioned -> persistentListOf(
                    resource(Res.string.selector_offering_section_update) to singleDefaultVoice,
                    resource(Res.string.selector_offering_section_postpone) to recurrentDefaultVoice
                )

                // For other vendors there is one untitled group. With the default RECURRENT
                // selection, two recurrent offerings give [(null, [r1, r2])].
                selected == EmptyPackageSelection.RECURRENT -> persistentListOf(null to recurrentDefaultVoice)
                selected == EmptyPackageSelection.SINGLE_USE -> persistentListOf(null to singleDefaultVoice)
                else -> persistentListOf()
            }
        }

    companion object {
        /**
         * Goes through the secondary constructor, so ids are empty, the vendor is Standard and the
         * selection is RECURRENT. productGroups then yields one untitled empty group.
         */
        val EMPTY = EmptyVoice(
            packageItems = persistentListOf(),
            packageExpiration = PartiallyFormatedText.EMPTY,
            offeringTitle = resource(Res.string.package_inactive_offering),
            updatedAt = PartiallyFormatedText.EMPTY,
            buttonText = resource(Res.string.package_empty_button_activate),
            vendor = Flavor.Standard,

            defaultOffering = null,
            singleOfferings = persistentListOf(),
            recurrentOfferings = persistentListOf(),
            isOfferingError = false,
        )
    }

    /**
     * copy() keeps every other field and recomputes packages and offeringDescription. A null
     * product clears the value returned by product.
     */
    override fun withDefaultOffering(product: ProductUI?): VoiceUIData {
        return copy(defaultOffering = product)
    }
}
