package app.kaktus.mobil.network.rest.dto.response

import dg.d_2
import jg.b_2
import kotlinx.serialization.Serializable

@Serializable
data class PushNotificationsResponseDto(
    val notificationList: List<PushNotificationDto>?
) {
    /**
     * The no-argument constructor gives an empty list, but a decoded null stays null.
     */
    constructor() : this(emptyList())

    /**
     * statusDate is encoded and decoded through b_2.
     */
    @Serializable
    data class PushNotificationDto(
        val id: String,
        val msisdn: String? = null,
        val statusDescription: String,
        val status: Int,
        @Serializable(b_2::class) val statusDate: d_2,
        val title: String,
        val content: String,
        val url: String? = null
    )
}
