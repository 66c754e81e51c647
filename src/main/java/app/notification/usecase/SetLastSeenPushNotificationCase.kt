/*
 * Passes the given string straight to the repository's `linkMsisdn` and returns nothing.
 */
package app.notification.usecase

import app.kaktus.store.DeviceRegistrationRepository
import usecase.UseCase

class SetLastSeenPushNotificationCase(
    private val repository: DeviceRegistrationRepository,
) : UseCase<String, Unit>() {
    override suspend fun build(args: String) {
        repository.linkMsisdn(args)
    }
}
