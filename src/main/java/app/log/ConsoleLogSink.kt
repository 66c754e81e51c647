/*
 * Prints each entry to standard output through the formatter, then prints any throwable's stack
 * trace after it.
 */
package app.log

class ConsoleLogSink(private val formatter: LogFormatter) : LogSink() {
    override fun write(
        message: String,
        tag: String,
        th: Throwable?,
        severity: LogLevel
    ) {
        val formatted = formatter.format(severity, tag, message)
        println(formatted)
        th?.printStackTrace()
    }
}
