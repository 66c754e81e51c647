/*
 * Serialized by constant name; an offering can carry several of these marks in its types list.
 */
package app.kaktus.mobil.network.rest.dto.common

import kotlinx.serialization.Serializable

/**
 * Marks an offering carries besides its category; unknown marks decode as UNKNOWN.
 */
@Serializable
enum class ProductOfferingTypeDto {
    ROAMING_VOICE_SMS_PACKAGE,
    RECHARGING_BENEFIT,
    UNKNOWN,
}
