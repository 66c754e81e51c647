package app.bearer.refresh

import authstore.DeviceIdStore
import authstore.WidgetAuthenticationStore
import co.touchlab.kermit.Logger
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.bearer
import kotlinx.coroutines.sync.Mutex

// Bearer autentizace widget HTTP klienta: vlastní (sekundární) tokeny widgetu.
class WidgetBearerPlugin(
    val config: WidgetAuthenticationStore,
    val settings: DeviceIdStore,
    // The token endpoint is a setting (see ApiProvider).
    val apiUrl: String,
) : ClientPlugin {
    /**
     * Tagged logger so widget auth output can be filtered apart from the main client's logs.
     */
    val logger = Logger.withTag("WidgetBearerPlugin")

    /**
     * Serializes widget token refreshes, so concurrent 401s spend the refresh token once.
     */
    val scope = Mutex()

    override fun install(config: HttpClientConfig<*>) {
        val tokenRefresh = TokenRefreshContinuation(this)
        config.install(Auth) {
            bearer {
                loadTokens(WidgetBearerTokenContinuation(this@WidgetBearerPlugin))
                refreshTokens { tokenRefresh(this) }
            }
        }
    }
}
