/*
 * Holds Verbose as the minimum severity used by the root logger.
 */
package app.log

object LogDefaults {
    val defaultSeverity: LogLevel =
        LogLevel.Verbose
}
