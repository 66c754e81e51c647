/*
 * Loads the push notifications, marks each one seen or unseen against a reference notification
 * matched by the value `updatePushToken` returns, and returns them with the newest `statusDate`
 * first.
 */
package app.notification.usecase

import app.kaktus.mobil.feature.data.model.ui.notification.PushNotification
import app.kaktus.store.DeviceRegistrationRepository
import usecase.UseCase

class GetPushNotificationListCase(
    private val repository: DeviceRegistrationRepository,
) : UseCase<GetPushNotificationListCase.Args, List<PushNotification>>() {
    data class Args(val forceSync: Boolean)

    override suspend fun build(args: Args): List<PushNotification> {
        val data = repository.getPushNotifications(args.forceSync)
        /**
         * Returning early on an empty list also skips the `updatePushToken` call.
         */
        if (data.isEmpty()) return emptyList()

        val deviceTokenId = repository.updatePushToken()
        val lastSeen = deviceTokenId?.let { tokenId ->
            data.find { it.deviceTokenDTOMessages == tokenId }
        }

        /**
         * Seen means created at or before the reference; when no reference is found, every item
         * stays unseen.
         */
        return data
            .map { model ->
                model.toModel(seen = lastSeen?.let { model.created <= it.created } ?: false)
            }
            .sortedWith(compareByDescending { it.statusDate })
    }
}
