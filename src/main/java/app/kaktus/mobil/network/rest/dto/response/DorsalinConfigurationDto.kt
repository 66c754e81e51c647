/*
 * Serializable payload with two required non-null string fields, c1 and c2.
 */
package app.kaktus.mobil.network.rest.dto.response

import kotlinx.serialization.Serializable

@Serializable
data class DorsalinConfigurationDto(
    val c1: String,
    val c2: String,
)
