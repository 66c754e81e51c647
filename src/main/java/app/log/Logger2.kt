/*
 * Sends each entry to every configured sink whose isLoggable accepts it. config.sinks is lateinit,
 * so it must be set before logging.
 */
package app.log

open class Logger2(val config: LoggerConfig) {
    internal fun log(
        tag: String,
        message: String,
        tr: Throwable?,
        severity: LogLevel
    ) {
        config.sinks.forEach { sink ->
            if (sink.isLoggable(tag, severity)) {
                sink.write(message, tag, tr, severity)
            }
        }
    }
}
