package logs

/** Log levels, from Verbose to Assert. */
typealias LogLevel = co.touchlab.kermit.Severity
