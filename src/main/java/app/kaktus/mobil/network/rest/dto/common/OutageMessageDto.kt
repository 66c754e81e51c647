package app.kaktus.mobil.network.rest.dto.common

import time.Instant2
import serializers.ExpirationSerializer
import kotlinx.serialization.Serializable

/**
 * A missing from or to decodes as null, but type and both messages are required.
 */
@Serializable
data class OutageMessageDto(
    @Serializable(with = ExpirationSerializer::class)
    val from: Instant2? = null,

    @Serializable(with = ExpirationSerializer::class)
    val to: Instant2? = null,

    val type: String,
    val messageCZ: String,
    val messageEN: String
)
