/*
 * One shared Ktor logger, created together with the object and named after the HttpClientEngine
 * class.
 */
package engine

import io.ktor.util.logging.KtorSimpleLogger
import io.ktor.util.logging.Logger

/** The logger of the HTTP client engine, which reports how a call's job ends with its engine's job. */
object HttpEngineLogging {
    val LOGGER: Logger = KtorSimpleLogger("io.ktor.client.engine.HttpClientEngine")
}
