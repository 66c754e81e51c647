/*
 * Serialized by constant name; nothing here maps unlisted names onto UNKNOWN.
 */
package app.kaktus.mobil.network.rest.dto.common

import kotlinx.serialization.Serializable

/**
 * Kind of one credit entry: plain credit or bonus credit (which is part of the plain total).
 */
@Serializable
enum class CreditItemType {
    CREDIT,
    CREDIT_BONUS,
    UNKNOWN,
}
