/*
 * Declares a holder for the current service status as a state flow, with a suspending setter.
 */
package authstore

import app.kaktus.mobil.auth.model.ServiceStatus
import kotlinx.coroutines.flow.StateFlow

interface ServiceStatusStore {
    val statusFlow: StateFlow<ServiceStatus>

    suspend fun setStatus(status: ServiceStatus)
}
