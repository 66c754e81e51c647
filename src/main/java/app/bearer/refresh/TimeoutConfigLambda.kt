/*
 * Copies each TimeoutConfig duration into Ktor's timeout settings as whole milliseconds.
 */
package app.bearer.refresh

import io.ktor.client.plugins.HttpTimeoutConfig

/**
 * With every duration at 30 s, each field becomes 30000.
 */
internal fun TimeoutConfigLambda(): HttpTimeoutConfig.() -> Unit = {
    connectTimeoutMillis = TimeoutConfig.connectTimeout.inWholeMilliseconds
    requestTimeoutMillis = TimeoutConfig.requestTimeout.inWholeMilliseconds
    socketTimeoutMillis = TimeoutConfig.socketTimeout.inWholeMilliseconds
}
