/*
 * Gives the remaining-units warning its own names for DTO fields, usage-unit texts and string ids.
 * Each one is a getter or function that forwards to an existing member or wraps a value on every
 * call and stores nothing. A change to the underlying field therefore shows up through these names
 * at once.
 */
package domain.tariff

import app.kaktus.mobil.android.R
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.common.UsageUnit
import app.kaktus.mobil.network.rest.dto.common.ProductOfferingDto
import app.kaktus.mobil.network.rest.dto.common.UsageItemDto
import app.kaktus.mobil.network.rest.dto.response.UsageItemResponseDto
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.StringDesc
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import resources.Resource
import text.TitleText
import zenlavo.asTitleText

// Names under which the remaining-units warning reads usage, offerings and units.

internal val UsageItemResponseDto.usages: List<UsageItemDto>
    get() = usageItemList

/**
 * Forwards the DTO's type unchanged, so checks on usageType see exactly the values of
 * UsageItemDto.Type.
 */
internal val UsageItemDto.usageType: UsageItemDto.Type
    get() = type

/** The offering whose allowance the usage item counts. */
internal val UsageItemDto.allowance: ProductOfferingDto
    get() = productOffering

/**
 * Reads the offering's own active flag, without looking at its usage.
 */
internal val ProductOfferingDto.isActive: Boolean
    get() = active

/** The tariff the offering provisions; two offerings of one tariff share it. */
internal val ProductOfferingDto.provisioningId: String
    get() = key

/**
 * Label, unit and amount come from three different texts of the same UsageUnit: label, longText
 * and shortText.
 */
internal fun UsageUnit.getLabel(): TitleText = label

/**
 * The unit name is read from the long text, not from a separate unit field.
 */
internal fun UsageUnit.getUnit(): TitleText = longText

internal fun UsageUnit.getFormattedAmount(): TitleText = shortText

/** A remaining allowance carries no price of its own, so its price text is empty. */
internal fun UsageUnit.getPrice(): String = ""

/** Units left on the current tariff are not a prepaid package. */
internal fun UsageUnit.isPrepaid(): Boolean = false

/** A moko-formatted text with its highlighted parts. */
internal fun PartiallyFormatedText(text: StringDesc, parts: ImmutableList<StringDesc>): PartiallyFormatedText =
    PartiallyFormatedText(text.asTitleText(), parts.map { it.asTitleText() }.toImmutableList())

/**
 * Each of these string properties builds a new moko StringResource around the Android id on every
 * read; the id comes from the generated R class.
 */
internal val Resource.string.insufficient_travel_units_title: StringResource
    get() = StringResource(R.string.insufficient_travel_units_title)

internal val Resource.string.insufficient_travel_units_checkbox: StringResource
    get() = StringResource(R.string.insufficient_travel_units_checkbox)

internal val Resource.string.insufficient_travel_units_checkbox_same_tariff: StringResource
    get() = StringResource(R.string.insufficient_travel_units_checkbox_same_tariff)

internal val Resource.string.terms_and_cond: StringResource
    get() = StringResource(R.string.terms_and_cond)

internal val Resource.string.switch_to_travel_tariff_and_cancel_prepaid_services: StringResource
    get() = StringResource(R.string.switch_to_travel_tariff_and_cancel_prepaid_services)

internal val Resource.string.add_travel_units: StringResource
    get() = StringResource(R.string.add_travel_units)

internal val Resource.string.switch_to_tariff: StringResource
    get() = StringResource(R.string.switch_to_tariff)
