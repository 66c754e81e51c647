/*
 * Holds the status store and Json decoder for ServiceUnavailableContinuation.
 */
package app.bearer.refresh

import kotlinx.serialization.json.Json
import authstore.ServiceStatusStore

class ServiceUnavailableConfig(
    val serviceStatusStore: ServiceStatusStore,
    val json: Json
) : HttpPlugin
