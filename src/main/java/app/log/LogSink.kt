package app.log

/**
 * Base for log destinations. By default every tag and severity is accepted; subclasses override
 * isLoggable to filter.
 */
abstract class LogSink {
    /**
     * Checks whether a given [severity] should be logged.
     *
     * @param tag - The log tag
     * @param severity - The severity of the log entry
     * @return `true` if the [severity] should be logged
     */
    open fun isLoggable(
        tag: String,
        severity: LogLevel
    ): Boolean = true

    abstract fun write(
        message: String,
        tag: String,
        th: Throwable?,
        severity: LogLevel
    )
}
