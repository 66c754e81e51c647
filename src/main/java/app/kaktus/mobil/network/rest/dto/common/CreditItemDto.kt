package app.kaktus.mobil.network.rest.dto.common

import time.Instant2
import serializers.ExpirationSerializer
import kotlinx.serialization.Serializable

/**
 * All three fields are required, and expiration is read and written through ExpirationSerializer.
 */
@Serializable
data class CreditItemDto(
    val creditType: CreditItemType,
    val amount: Double,
    @Serializable(with = ExpirationSerializer::class) val expiration: Instant2
) {
    /** Same as [creditType]; some callers read it under this name. */
    val type: CreditItemType get() = creditType
}
