package app.kaktus.mobil.network.rest.dto.response

import kotlinx.serialization.Serializable

/**
 * Where to pay a credit top-up: the payment page and the query parameters to add to it.
 */
@Serializable
data class CreditAddResponseDto(
    val url: String,
    val params: Map<String, String>? = null,
)
