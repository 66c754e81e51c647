package logout

import app.kaktus.store.DeviceRegistrationRepository

/**
 * Forgets which push notifications the signed-out user has seen.
 */
internal suspend fun DeviceRegistrationRepository.clear() = settingsStore.clearLastSeenNotifications()
