/*
 * A no-op engine configuration block.
 */
package httpengine

import io.ktor.client.engine.HttpClientEngineConfig

/**
 * The engine block added after the caller's own client block; the engine keeps the settings that
 * block gave it.
 */
class RetryCounter : (HttpClientEngineConfig) -> Unit {
    /**
     * Returns without changing config.
     */
    override fun invoke(config: HttpClientEngineConfig) = Unit
}
