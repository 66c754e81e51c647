/*
 * Holds the service status in memory, starting at Available, and exposes it read-only as a
 * StateFlow.
 */
package authstore

import app.kaktus.mobil.auth.model.ServiceStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ServiceStatusStoreImpl: ServiceStatusStore{
    private val statusState: MutableStateFlow<ServiceStatus> = MutableStateFlow(ServiceStatus.Available)

    override val statusFlow: StateFlow<ServiceStatus>
        get() = statusState.asStateFlow()

    override suspend fun setStatus(status: ServiceStatus) {
        // StateFlow compares by equality, so setting the same status again emits nothing.
        statusState.value = status
    }
}
