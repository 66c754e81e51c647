package app.bearer.refresh

import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import co.touchlab.kermit.Logger as KermitLogger

class LoggingPlugin : HttpPlugin {
    companion object {
        /**
         * ALL logs headers and bodies, so tokens and API keys in requests reach the log.
         */
        val logLevel: LogLevel = LogLevel.ALL
    }

    // Předává výpisy Ktoru do aplikačního loggeru na úrovni Debug.
    class KtorLogger : Logger {
        private val logger = KermitLogger.withTag("Ktor")

        /**
         * Every Ktor message goes out at Debug under the "Ktor" tag.
         */
        override fun log(message: String) {
            logger.d(message)
        }
    }
}
