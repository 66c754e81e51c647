/*
 * A reloadable client configuration.
 */
package httpClientConfig

/**
 * A client configuration that can be loaded again.
 */
interface HttpClientConfig {
    fun reload()
}
