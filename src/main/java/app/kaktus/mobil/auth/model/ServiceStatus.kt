/*
 * Models a service as either available or unavailable, the latter carrying optional from and to
 * instants, a type and two messages.
 */
package app.kaktus.mobil.auth.model

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

sealed class ServiceStatus {
    data object Available : ServiceStatus()

    /**
     * Only this case is serializable, and from and to default to null when absent.
     */
    @Serializable
    data class ServiceUnavailableData(
        val from: Instant? = null,
        val to: Instant? = null,
        val type: String,
        val messageCZ: String,
        val messageEN: String
    ) : ServiceStatus()
}
