/*
 * Publishes service availability from each HTTP response. Any status other than 503 marks the
 * service Available, while a 503 body is decoded as ServiceUnavailableData and stored instead.
 */
package app.bearer.refresh

import app.kaktus.mobil.auth.model.ServiceStatus
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode

class ServiceUnavailableContinuation(
    val config: ServiceUnavailableConfig
) : suspend (Any, HttpResponse) -> Unit {
    override suspend fun invoke(context: Any, response: HttpResponse) {
        // Failures while reading or publishing the status are ignored
        runCatching {
            val isUnavailable = response.status == HttpStatusCode.ServiceUnavailable
            if (!isUnavailable) {
                config.serviceStatusStore.setStatus(ServiceStatus.Available)
            } else {
                val text = response.bodyAsText()
                // If the body does not decode, no status is set, so the store keeps its previous
                // value.
                val payload = config.json.decodeFromString(ServiceStatus.ServiceUnavailableData.serializer(), text)
                config.serviceStatusStore.setStatus(payload)
            }
        }
    }
}
