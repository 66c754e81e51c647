package app.integration

import app.bearer.refresh.LoggingPlugin
import io.ktor.client.plugins.logging.LoggingConfig

/**
 * Shared lambda body selected by [kind]; kind 1 configures HTTP logging settings.
 */
class ConfigBlock(@JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        // Any kind other than 1 does nothing.
        when (kind) {
            1 -> {
                // The cast throws if arg is not a LoggingConfig.
                val settings = arg as LoggingConfig
                settings.level = LoggingPlugin.level
                settings.logger = LoggingPlugin.AppLogger()
            }
            else -> {}
        }
    }
}
