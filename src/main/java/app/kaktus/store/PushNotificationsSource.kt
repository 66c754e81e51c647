package app.kaktus.store

import kotlinx.coroutines.flow.Flow

/**
 * Loads, observes and refreshes push notification data.
 */
interface PushNotificationsSource {
    suspend fun getDataRoamPackageList(): DashboardResponse?
    fun getShowDataRoamInBundleFlow(): Flow<Boolean?>
    suspend fun setNotificationList(notification: Boolean)

    // The personalisation use cases read and set the data-roaming tile setting under these names.
    fun observePushNotifications(): Flow<Boolean?> = getShowDataRoamInBundleFlow()

    suspend fun getPushNotificationList(notification: Boolean) = setNotificationList(notification)
}
