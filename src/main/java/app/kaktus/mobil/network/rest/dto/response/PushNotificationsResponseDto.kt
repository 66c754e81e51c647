/*
 * Describes a decodable list of push notifications, each with id, status, timestamp, title,
 * content and optional msisdn and url.
 */
package app.kaktus.mobil.network.rest.dto.response

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

@Serializable
data class PushNotificationsResponseDto(
    val notificationList: List<PushNotificationDto>?
) {
    /**
     * The no-argument form gives an empty list, not null; notificationList is null only when null
     * is passed or decoded.
     */
    constructor() : this(emptyList())

    /**
     * statusDate is encoded and decoded as ISO-8601 text.
     */
    @Serializable
    data class PushNotificationDto(
        val id: String,
        val msisdn: String? = null,
        val statusDescription: String,
        val status: Int,
        @Serializable(InstantIso8601Serializer::class) val statusDate: Instant,
        val title: String,
        val content: String,
        val url: String? = null
    )
}
