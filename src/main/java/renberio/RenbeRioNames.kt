/*
 * Adapts the reward products store and the configuration store to the flows and names the bonus
 * info use case reads. Products come straight from the store's flow. The configuration flow calls
 * getConfig each time it is collected and emits that one value.
 */
package renberio

import app.kaktus.mobil.network.rest.dto.common.ParameterDto
import app.kaktus.mobil.network.rest.dto.common.ProductOfferingDto
import app.kaktus.mobil.network.rest.dto.response.GeneralConfigResponseDto
import app.kaktus.store.GeneralConfigStore
import app.kaktus.store.RewardsProductsStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Names the bonus info use case reads the reward products and the configuration by.

internal fun RewardsProductsStore.ProductsFlow(): Flow<List<ProductOfferingDto>> = getProductsFlow()

/**
 * The configuration as the store holds it after a refresh when its cache needs one.
 */
internal fun GeneralConfigStore.GeneralConfigFlow(): Flow<GeneralConfigResponseDto> = flow { emit(getConfig()) }

/** The name that the configuration parameter ids of a reward carry. */
internal val ProductOfferingDto.productName: String get() = name

/** Offerings carry no separate description; the title shown is the offering's name. */
internal val ProductOfferingDto.productDescription: String get() = name

internal val ParameterDto.parameterId: String get() = paramName

internal val ParameterDto.parameterValue: String get() = paramValue
