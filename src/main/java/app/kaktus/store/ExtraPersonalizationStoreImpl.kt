/*
 * Exposes an ExtraPersonalizationStore through the PushNotificationsSource interface, with each
 * call handed straight to the store: the dashboard read, the in-bundle flag stream and the
 * personalization write.
 */
package app.kaktus.store

import datastore.ExtraPersonalizationStore
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class ExtraPersonalizationStoreImpl(
    private val dataStore: ExtraPersonalizationStore
) : PushNotificationsSource {

    override suspend fun getDataRoamPackageList(): DashboardResponse? {
        return dataStore.getDashboard()
    }

    override fun getShowDataRoamInBundleFlow(): Flow<Boolean?> {
        // The store's flow is only collected inside this builder, so each collector starts its own
        // observation.
        return flow {
            coroutineScope {
                emitAll(dataStore.observeDataRoamInBundle())
            }
        }
    }

    override suspend fun setNotificationList(notification: Boolean) {
        dataStore.setPersonalization(notification)
    }
}
