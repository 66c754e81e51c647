package app.bearer.refresh

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Konfigurace Ktor HttpTimeout.
 */
class TimeoutConfig : HttpPlugin {
    /**
     * Shared constants; TimeoutConfigLambda reads them directly, so changing a value here affects
     * every client using it.
     */
    companion object {
        /** Připojení 30 s. */
        val connectTimeout: Duration = 30.seconds

        /** Request 30 s — celý request včetně připojení i čtení odpovědi. */
        val requestTimeout: Duration = 30.seconds

        /** Socket timeout 30 s — inaktivita na síťovém socketu. */
        val socketTimeout: Duration = 30.seconds
    }
}
