/*
 * Serializable response carrying one required non-null string field, c13.
 */
package app.kaktus.mobil.network.rest.dto.response

import kotlinx.serialization.Serializable

@Serializable
data class DorsalinConfigurationResponse(
    val c13: String
)
