package app.kaktus.mobil.feature.data.model.ui.dashboard

import app.kaktus.mobil.network.rest.dto.common.ProductOfferingDto
import app.kaktus.mobil.network.rest.dto.common.UsageItemDto

// Names under which the dashboard models read shared values.

/** The starting credit box, with no amount, components or error. */
internal val CreditInfoBox.Companion.DEFAULT: CreditInfoBox
    get() = empty

/** The offering a usage item belongs to; its flags say how the dashboard groups the item. */
internal val UsageItemDto.info: ProductOfferingDto
    get() = productOffering

/** Priority offerings are the ones shown in the special usage group. */
internal val ProductOfferingDto.special: Boolean
    get() = priority
