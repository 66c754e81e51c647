/*
 * Serializable characteristic id and value; a missing id decodes as UNKNOWN, while value is
 * required.
 */
package app.kaktus.mobil.network.rest.dto.common

import kotlinx.serialization.Serializable

@Serializable
data class RequestProductCharacteristicDto(val id: ProductCharacteristicID = ProductCharacteristicID.UNKNOWN, val value: String) {
    /**
     * Lets callers pass the id under the argument name name instead of id.
     */
    companion object {
        /** Callers name the characteristic's id [name]. */
        operator fun invoke(name: ProductCharacteristicID, value: String) = RequestProductCharacteristicDto(id = name, value = value)
    }
}
