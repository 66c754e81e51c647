/*
 * Serializable outage notice with Czech and English text and an optional time window.
 */
package app.kaktus.mobil.network.rest.dto.common

import kotlinx.datetime.Instant
import serializers.ExpirationSerializer
import kotlinx.serialization.Serializable

/**
 * Missing from or to stay null; ExpirationSerializer parses given ones.
 */
@Serializable
data class OutageMessageDto(
    @Serializable(with = ExpirationSerializer::class)
    val from: Instant? = null,

    @Serializable(with = ExpirationSerializer::class)
    val to: Instant? = null,

    val type: String,
    val messageCZ: String,
    val messageEN: String
)
