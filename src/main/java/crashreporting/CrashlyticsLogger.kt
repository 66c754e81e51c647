/*
 * Sends Kermit log entries at Info and above to the wrapper's reporter. Each entry becomes a
 * formatted breadcrumb, and entries at Warn or above are also recorded as exceptions, unless
 * shouldRecord rejects the attached throwable.
 */
package crashreporting

import app.eventprocessing.CrashlyticsWrapper
import app.kaktus.mobil.app.logging.LoggingException
import co.touchlab.kermit.LogWriter
import co.touchlab.kermit.DefaultFormatter
import co.touchlab.kermit.Message
import co.touchlab.kermit.Tag
import co.touchlab.kermit.Severity

class CrashlyticsLogger(
    // FirebaseCrashlytics
    private val crashlyticsWrapper: CrashlyticsWrapper,
    private val shouldRecord: (Throwable) -> Boolean,
) : LogWriter() {

    private val minSeverity: Severity = Severity.Info

    private val minCrashSeverity: Severity = Severity.Warn

    private val formatter: DefaultFormatter = DefaultFormatter

    init {
        // Both thresholds are fixed constants with Info below Warn, so this check passes on every
        // construction.
        require(minSeverity <= minCrashSeverity) {
            "minSeverity ($minSeverity) cannot be greater than minCrashSeverity ($minCrashSeverity)"
        }
    }

    override fun isLoggable(
        tag: String,
        severity: Severity,
    ): Boolean {
        return severity >= minSeverity
    }

    override fun log(
        severity: Severity,
        message: String,
        tag: String,
        throwable: Throwable?,
    ) {

        // A rejected throwable drops the whole entry, breadcrumb included, not just the exception
        // record.
        if (throwable != null && !shouldRecord(throwable)) {
            return
        }

        val formattedMessage = formatter.formatMessage(severity, Tag(tag), Message(message))

        with(crashlyticsWrapper.reporter) {
            log(formattedMessage)
            // For example, a Warn entry with no throwable is recorded as a LoggingException built
            // from the formatted text, while an Info entry stays a breadcrumb only.
            if (severity >= minCrashSeverity) {
                if (throwable != null) {
                    recordException(throwable)
                } else {
                    recordException(LoggingException(formattedMessage))
                }
            }
        }
    }
}
