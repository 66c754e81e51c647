/*
 * Registers and unregisters a device push token with the account API, reads and refreshes cached
 * notifications, and reads or writes last-seen notification state per user. Registration and
 * unregistration both sync the linked msisdns first and send them together with the user's own
 * identifier. Notifications are read from the provider's flow after refreshPushNotifications has
 * had a chance to emit a new value through the CacheFetcher logic. Any API failure is rethrown as
 * its error, so callers see exceptions rather than results.
 */
package app.kaktus.store

import authstore.AuthStorage
import authstore.selectedMsisdn
import app.kaktus.mobil.network.rest.dto.request.RegisterDeviceRequestDto
import app.kaktus.mobil.network.rest.dto.request.UnregisterDeviceRequestDto
import app.kaktus.mobil.network.rest.dto.response.PushNotificationsResponseDto
import app.persistence.lastseen.LastSeenNotificationPersistence
import fallback.defaults.PushNotificationsProvider
import inmemorycache.CacheFetcher
import garviria.AccountApi
import inmemorycache.toCacheable
import network.result.converter.ApiResult
import kotlinx.coroutines.flow.first

class DeviceRegistrationRepository(
    private val pushTokenSource: PushNotificationsProvider,
    private val deviceApi: AccountApi,
    val settingsStore: LastSeenNotificationPersistence,
    private val tokenStorage: AuthStorage,
    private val msisdnRepository: LinkAccountRepository
) : CacheFetcher() {
    /**
     * Returns the last-seen notification stored for the selected user, using an empty id when no
     * user is selected.
     */
    suspend fun updatePushToken() =
        settingsStore.getLastSeenNotificationForUser(
            tokenStorage.getSelectedUserId() ?: ""
        )

    suspend fun getPushNotifications(
        refresh: Boolean
    ): List<PushNotificationsResponseDto.PushNotificationDto> {
        // The refresh runs before the read so that first() below can see a value emitted by a
        // fetch.
        refreshPushNotifications(refresh)

        val response = pushTokenSource.getUnwrapped().first()

        // A missing notification list becomes an empty list.
        return response.notificationList.orEmpty()
    }

    suspend fun registerDevice(
        token: String
    ) {
        val linkedMsisdns = msisdnRepository.syncLinkedState(false).linkedMsisdns.map { it.msisdn }

        // The msisdns sent are the selected msisdn first (an empty string if none), then the
        // linked ones; for example, selected "A" and linked ["B","C"] give ["A","B","C"].
        when (val result = deviceApi.registerDevice(
            request = RegisterDeviceRequestDto(
                token,
                msisdns = (
                        listOf(
                            listOf(tokenStorage.selectedMsisdn() ?: "")
                        )
                                + listOf(linkedMsisdns)).flatten()
            )
        )) {
            is ApiResult.Failure -> throw result.error
            is ApiResult.Success -> Unit
        }
    }

    suspend fun linkMsisdn(msisdn: String) {
        // Records the msisdn as the last-seen notification under the main user id, then clears the
        // unseen flag.
        settingsStore.setLastSeenNotification(tokenStorage.getMainUserId() ?: "", msisdn)
        settingsStore.setHasUnseenNotifications(false)
    }

    suspend fun refreshPushNotifications(force: Boolean) {
        val notificationsState = pushTokenSource.getFlow
        // fetchIfNeeded receives the current cached state and the force flag, and runs the block
        // only when it decides a fetch is needed.
        fetchIfNeeded(
            notificationsState.first(),
            force,
        ) {
            // Only a successful response replaces the stored notifications.
            when (val result = deviceApi.getPromotions(AccountApi.selectMap(force))) {
                is ApiResult.Success -> pushTokenSource.emit(result.data.toCacheable())
                is ApiResult.Failure -> throw result.error
            }
        }
    }

    suspend fun unregisterDevice(token: String) {
        val linkedMsisdns = msisdnRepository.syncLinkedState(false).linkedMsisdns.map { it.msisdn }

        // Unlike registration, this uses the main user id and drops it when null; for example, no
        // main id and linked ["B"] give ["B"].
        when (val result = deviceApi.unregisterDevice(
            request = UnregisterDeviceRequestDto(
                token, contactIds = ArrayList((
                        listOf(
                            listOfNotNull(
                                tokenStorage.getMainUserId()
                            )
                        ) + listOf(linkedMsisdns)).flatten())
            )
        )) {
            is ApiResult.Failure -> throw result.error
            is ApiResult.Success -> Unit
        }
    }
}
