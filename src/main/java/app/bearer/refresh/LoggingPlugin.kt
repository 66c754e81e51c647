package app.bearer.refresh

import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import co.touchlab.kermit.Logger as KermitLogger

class LoggingPlugin : HttpPlugin {
    companion object {
        /**
         * INFO, not ALL: with body logging (Ktor 3.0.3) a request with a JSON body never
         * completes. Headers are not written to the log.
         */
        val logLevel: LogLevel = LogLevel.INFO

        // The names the logging config block reads the level and the logger by.
        val level: LogLevel get() = logLevel

        fun AppLogger(): Logger = KtorLogger()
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
