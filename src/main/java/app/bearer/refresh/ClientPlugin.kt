/*
 * Implementers apply their setup to the client configuration passed to install.
 */
package app.bearer.refresh

import io.ktor.client.HttpClientConfig

/**
 * An [HttpPlugin] that installs itself into a client configuration.
 */
interface ClientPlugin : HttpPlugin {
    fun install(config: HttpClientConfig<*>)
}
