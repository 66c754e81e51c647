/*
 * Decodes an active flag, usage and an optional cutOffLimit stored in _cutOffLimit.
 */
package app.kaktus.mobil.network.rest.dto.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TelmeTecResponseDto(
    val isActive: Boolean,
    @SerialName("cutOffLimit") val _cutOffLimit: Double? = null,
    val usage: Double
) {

    /**
     * A missing or null limit yields 0.0.
     */
    fun getCutOffLimitOrZero(): Double = _cutOffLimit ?: 0.0

}
