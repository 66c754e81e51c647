/*
 * Six log severities, ordered by declaration from Verbose up to WTF.
 */
package app.log

/**
 * Severity of a log entry, lowest first; each maps to the android.util.Log call of the same rank.
 */
enum class LogLevel {
    Verbose,
    Debug,
    Info,
    Warning,
    Error,
    WTF,
}
