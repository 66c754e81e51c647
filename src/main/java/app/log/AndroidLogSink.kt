/*
 * Writes entries to android.util.Log at the priority matching their severity, and attaches the
 * throwable when one is given. If the Android call throws, the same entry goes to a ConsoleLogSink
 * that uses the same default formatter.
 */
package app.log

class AndroidLogSink : LogSink() {
    /**
     * The getter returns the shared LogFormatter.DEFAULT on every read, so the fallback sink and
     * this sink format the same way.
     */
    private val formatter: LogFormatter
        get() = LogFormatter.DEFAULT
    private val fallbackSink = ConsoleLogSink(
        formatter
    )

    override fun write(
        message: String,
        tag: String,
        th: Throwable?,
        severity: LogLevel
    ) {
        // Severity and tag are passed as null so the formatter returns the message unchanged,
        // because Android's log call records the tag and priority separately.
        val formatted = formatter.format(
            severity = null,
            tag = null,
            message = message,
        )
        try {
            if (th == null) {
                when (severity) {
                    LogLevel.Verbose -> android.util.Log.v(
                        tag, formatted
                    )
                    LogLevel.Debug -> android.util.Log.d(
                        tag, formatted)
                    LogLevel.Info -> android.util.Log.i(
                        tag, formatted)
                    LogLevel.Warning -> android.util.Log.w(
                        tag, formatted)
                    LogLevel.Error -> android.util.Log.e(
                        tag, formatted)
                    LogLevel.WTF -> android.util.Log.wtf(
                        tag, formatted)
                }
            } else {
                when (severity) {
                    LogLevel.Verbose -> android.util.Log.v(
                        tag, formatted, th)
                    LogLevel.Debug -> android.util.Log.d(
                        tag, formatted, th)
                    LogLevel.Info -> android.util.Log.i(
                        tag, formatted, th)
                    LogLevel.Warning -> android.util.Log.w(
                        tag, formatted, th)
                    LogLevel.Error -> android.util.Log.e(
                        tag, formatted, th)
                    LogLevel.WTF -> android.util.Log.wtf(
                        tag, formatted, th)
                }
            }
        } catch (e: Exception) {
            // The fallback receives the raw message rather than formatted, so the console output
            // still gets its severity and tag prefix.
            fallbackSink.write(message, tag, th, severity)
        }
    }
}
