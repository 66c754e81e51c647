/*
 * Reports whether any push notification was created after the reference one matched by
 * `updatePushToken`'s value, and stores that flag in the settings store.
 */
package app.notification.usecase

import app.kaktus.store.DeviceRegistrationRepository
import co.touchlab.kermit.Logger
import usecase.UseCase

class HasUnseenPushNotificationsCase(
    private val repository: DeviceRegistrationRepository,
) : UseCase<HasUnseenPushNotificationsCase.Args, Boolean>() {
    data class Args(val forceSync: Boolean)

    private val logger by lazy { Logger.withTag("HasUnseenPushNotificationsCase") }

    override suspend fun build(args: Args): Boolean {
        // A failed fetch is logged and yields false without touching the stored flag; an empty
        // list below does the same.
        val data = runCatching {
            repository.getPushNotifications(args.forceSync)
        }.onFailure {
            logger.error(it)
        }.getOrElse { return false }

        if (data.isEmpty()) return false

        // Get id of the last seen message
        val deviceTokenId = repository.updatePushToken()
        // If no notification matches, `lastSeen` is null and any non-empty list counts as unseen.
        val lastSeen = deviceTokenId?.let { tokenId ->
            data.find { it.deviceTokenDTOMessages == tokenId }
        }


        // Check unseen messages
        val hasUnseen = data.any { model ->
            lastSeen?.let { model.created > it.created } ?: true
        }

        repository.settingsStore.setHasUnseenPushNotifications(hasUnseen)
        return hasUnseen
    }
}
