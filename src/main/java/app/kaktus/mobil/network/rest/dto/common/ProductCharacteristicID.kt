/*
 * Serialized by constant name; renaming a constant changes the value that is sent.
 */
package app.kaktus.mobil.network.rest.dto.common

import kotlinx.serialization.Serializable

/**
 * Characteristics a client may set when it orders a product.
 */
@Serializable
enum class ProductCharacteristicID {
    CONTACT_EMAIL,
    TOP_MSISDN,
    OLD_MSISDN,
    UNKNOWN,
}
