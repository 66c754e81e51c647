/*
 * Passes the given Boolean to the push-notification source's list call and discards any result.
 */
package jalvarix

import app.kaktus.store.PushNotificationsSource
import usecase.UseCase

class SetJalvaRixCase(
    private val repository: PushNotificationsSource,
) : UseCase<Boolean, Unit>() {
    override suspend fun build(input: Boolean) {
        repository.getPushNotificationList(input)
    }
}
