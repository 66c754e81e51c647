package crashreporting

import app.eventprocessing.CrashlyticsWrapper
import app.kaktus.mobil.app.logging.LoggingException
import errorfilter.ShouldLogException
import logging.BaseLogger
import logging.DefaultFormatter
import logging.LogLevel

/**
 * Forwards log lines at Info and above to the crash reporter; entries at Warn and above are also
 * recorded as non-fatal exceptions.
 */
class CrashlyticsLogger(
    // FirebaseCrashlytics
    private val crashlyticsWrapper: CrashlyticsWrapper,
    private val shouldRecord: ShouldLogException,
) : BaseLogger() {

    private val minSeverity: LogLevel = LogLevel.Info

    private val minCrashSeverity: LogLevel = LogLevel.Warn

    private val formatter: DefaultFormatter = DefaultFormatter

    init {
        // Keeps every entry that is recorded as an exception also loggable, since isLoggable
        // filters below minSeverity.
        require(minSeverity <= minCrashSeverity) {
            "minSeverity ($minSeverity) cannot be greater than minCrashSeverity ($minCrashSeverity)"
        }
    }

    override fun isLoggable(
        tag: String,
        severity: LogLevel,
    ): Boolean {
        return severity >= minSeverity
    }

    override fun log(
        message: String,
        tag: String,
        throwable: Throwable?,
        severity: LogLevel,
    ) {

        // A filtered throwable drops the whole entry, message included, not just the exception
        // record.
        if (throwable != null && !shouldRecord(throwable)) {
            return
        }

        val formattedMessage = formatter.format(severity, tag, message)

        with(crashlyticsWrapper.reporter) {
            log(formattedMessage)
            if (severity >= minCrashSeverity) {
                if (throwable != null) {
                    recordException(throwable)
                } else {
                    // Without a throwable, a synthetic exception carrying the formatted message
                    // still yields a recorded issue for Warn and above.
                    recordException(LoggingException(formattedMessage))
                }
            }
        }
    }
}
