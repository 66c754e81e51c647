/*
 * Extensions that give configuration parameters and roaming info items the names the use case
 * reads, plus a null-aware contains. For example, "EU_ROAM".contains("EU") is true and
 * "EU_ROAM".contains(null) is false, so a product without a code matches no group.
 */
package bellano.usecase

import app.kaktus.mobil.feature.data.model.ui.bellano.BellaNo
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.network.rest.dto.common.ParameterDto

// Names the roaming info use case reads the configuration parameters and products by.

internal val ParameterDto.name: String get() = paramName

internal val ParameterDto.value: String get() = paramValue

/** The roaming info id is the code of its product offering. */
internal val BellaNo.customerProductAddonOid: String get() = id

/**
 * A product without a code belongs to no parameter group.
 */
internal fun String.contains(code: String?): Boolean = code != null && contains(code as CharSequence)

/**
 * A null id is stored as an empty string.
 */
internal fun BellaNo(text: PartiallyFormatedText, id: String?): BellaNo = BellaNo(text, id.orEmpty())
