/*
 * Serializable payload whose serialized field c12 maps to the key property.
 */
package app.kaktus.mobil.network.rest.dto.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EncryptionKeyDto(
    @SerialName("c12")
    val key: String
)
