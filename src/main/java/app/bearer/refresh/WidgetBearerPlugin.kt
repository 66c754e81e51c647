package app.bearer.refresh

import authstore.DeviceIdProvider
import authstore.WidgetAuthenticationStore
import co.touchlab.kermit.Logger
import kotlinx.coroutines.sync.Mutex

// Minimální HttpPlugin pro widget HTTP klienta.
class WidgetBearerPlugin(
    private val config: WidgetAuthenticationStore,
    private val settings: DeviceIdProvider
) : HttpPlugin {
    /**
     * Tagged logger so widget auth output can be filtered apart from the main client's logs.
     */
    private val logger = Logger.withTag("WidgetBearerPlugin")
    private val mutex = Mutex()
}
