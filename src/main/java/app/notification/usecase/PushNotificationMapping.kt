package app.notification.usecase

import app.kaktus.mobil.feature.data.model.ui.notification.PushNotification
import app.kaktus.mobil.network.rest.dto.response.PushNotificationsResponseDto.PushNotificationDto
import app.persistence.lastseen.LastSeenNotificationPersistence
import co.touchlab.kermit.Logger
import kotlinx.datetime.Instant

/** The message's id; the last message a user has seen is stored under it. */
internal val PushNotificationDto.deviceTokenDTOMessages: String get() = id

/** When the message got its status; a later message is a newer one. */
internal val PushNotificationDto.created: Instant get() = statusDate

/** The message as the notification list shows it; [seen] marks it as already read. */
internal fun PushNotificationDto.toModel(seen: Boolean): PushNotification = PushNotification(
    id = id,
    msisdn = msisdn,
    statusDescription = statusDescription,
    status = status,
    statusDate = statusDate,
    title = title,
    content = content,
    seen = seen,
    url = url,
)

/** Stores whether the user has messages not seen yet. */
internal suspend fun LastSeenNotificationPersistence.setHasUnseenPushNotifications(hasUnseen: Boolean) =
    setHasUnseenNotifications(hasUnseen)

/** Logs a failure of the notification load. */
internal fun Logger.error(throwable: Throwable) = e(throwable) { "Push notifications not loaded" }
