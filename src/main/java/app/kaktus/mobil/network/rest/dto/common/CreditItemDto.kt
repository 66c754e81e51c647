package app.kaktus.mobil.network.rest.dto.common

import kotlinx.datetime.Instant
import serializers.ExpirationSerializer
import kotlinx.serialization.Serializable

/**
 * All three fields are required, and expiration is read and written through ExpirationSerializer.
 */
@Serializable
data class CreditItemDto(
    val creditType: CreditItemType,
    val amount: Double,
    @Serializable(with = ExpirationSerializer::class) val expiration: Instant
) {
    /** Same as [creditType]; some callers read it under this name. */
    val type: CreditItemType get() = creditType
}
