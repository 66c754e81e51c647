/*
 * Describes the SMS package screen when no package is active: one package with status NONE plus
 * the offerings the user can buy, all exposed through the SmsUIData overrides. The selected group,
 * recurrent or single-use, decides which offerings, default product and hint text are shown. The
 * Secondary flavor is the exception and shows both groups with titles. withDefaultOffering returns
 * a copy with the new default stored in the group whose list holds its id.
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
import garmelio.PackageStatus
import app.resources.ResourceRefs
import text.TextBuilder
import text.TitleText

@Serializable
data class EmptySms(
    val packageItems: PersistentList<PackageItem>,
    val packageExpiration: PartiallyFormatedText,
    val packageExpirationIcon: PackageExpirationIcon = PackageExpirationIcon.NONE,
    val offeringTitle: TitleText,
    val updatedAt: PartiallyFormatedText,
    val defaultSingleOffering: ProductUI?,
    val defaultRecurrentOffering: ProductUI?,
    val buttonText: TitleText?,
    val productId: String,
    val productInstanceId: String,
    val vendor: Flavor,
    val singleOfferings: PersistentList<ProductUI>,
    val recurrentOfferings: PersistentList<ProductUI>,
    val selected: EmptyPackageSelection = EmptyPackageSelection.RECURRENT,
    val isUsageError: Boolean = false,
    val isOfferingError: Boolean
) : SmsUIData() {

    override val isActive: Boolean
        get() = isOfferingError
    /**
     * Built once in the constructor from the package fields, so each copy(...) builds a fresh list
     * from its own values.
     */
    override val packages: PersistentList<Package> = persistentListOf(
        Package(
            packageItems,
            packageExpiration,
            packageExpirationIcon,
            PackageStatus.NONE,
            productId = productId,
            productInstanceId = productInstanceId
        )
    )

    // The secondary flavor shows both offering groups with titles; otherwise only the selected group is shown.
    override val productGroups: ImmutableList<Pair<TitleText?, ImmutableList<ProductUI>>>
        get() = if (vendor is Flavor.Secondary) {
            persistentListOf(
                Pair(TextBuilder.fromResource(ResourceRefs.offerings_one_time_title), singleOfferings),
                Pair(TextBuilder.fromResource(ResourceRefs.offerings_recurrent_title), recurrentOfferings)
            )
        } else if (selected == EmptyPackageSelection.RECURRENT) {
            persistentListOf(Pair(null, recurrentOfferings))
        } else if (selected == EmptyPackageSelection.SINGLE_USE) {
            persistentListOf(Pair(null, singleOfferings))
        } else {
            persistentListOf()
        }
    /**
     * validFrom and validTo reuse the offering title and button text rather than dates.
     */
    override val validFrom: TitleText
        get() = offeringTitle
    override val validTo: TitleText?
        get() = buttonText

    /**
     * Computed at construction; the when has no else, so a new selection value will not compile
     * until it gets a hint branch here.
     */
    val offeringDescription: TitleText = when (selected) {
        EmptyPackageSelection.RECURRENT -> TextBuilder.fromResource(ResourceRefs.offerings_recurrent_hint)
        EmptyPackageSelection.SINGLE_USE -> TextBuilder.fromResource(ResourceRefs.offerings_one_time_hint)
    }

    /**
     * Any selection other than RECURRENT falls back to the single-use default; either can be null,
     * as in EMPTY.
     */
    override val product: ProductUI?
        get() = if (selected == EmptyPackageSelection.RECURRENT) defaultRecurrentOffering else defaultSingleOffering

    override val description: PartiallyFormatedText
        get() = updatedAt

    /**
     * Matching is by id only. An id found in both lists updates the recurrent default, and an id
     * found in neither updates the single-use default.
     */
    override fun withDefaultOffering(ui: ProductUI): SmsUIData =
        if (recurrentOfferings.any { it.id == ui.id })
            copy(defaultRecurrentOffering = ui)
        else
            copy(defaultSingleOffering = ui)


    companion object {
        // With Primary flavor and the default RECURRENT selection, productGroups gives one
        // untitled empty group and product is null.
        val EMPTY = EmptySms(
            packageItems = persistentListOf(),
            packageExpiration = PartiallyFormatedText.EMPTY,
            offeringTitle = TextBuilder.fromResource(ResourceRefs.empty_sms_title),
            updatedAt = PartiallyFormatedText.EMPTY,
            defaultSingleOffering = null,
            defaultRecurrentOffering = null,
            buttonText = TextBuilder.fromResource(ResourceRefs.empty_sms_buy_data),
            productId = "",
            productInstanceId = "",
            vendor = Flavor.Primary,
            singleOfferings = persistentListOf(),
            recurrentOfferings = persistentListOf(),
            isOfferingError = false
        )
    }

}
