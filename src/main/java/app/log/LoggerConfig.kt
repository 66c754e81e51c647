package app.log

/**
 * @property minSeverity The minimum severity level to log.
 * @property sinks The log destinations.
 */
class LoggerConfig
/**
 * Both fields must be assigned before any log call, or reading them throws.
 */
internal constructor() {
    @Volatile
    internal lateinit var minSeverity: LogLevel
    @Volatile
    lateinit var sinks: List<LogSink>
}
