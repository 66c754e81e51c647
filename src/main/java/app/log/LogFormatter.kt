/*
 * Builds one log line from the severity's toString and a colon, the tag in parentheses, then the
 * message. If severity and tag are both null, the message is returned unchanged.
 */
package app.log

class LogFormatter {
    fun format(severity: LogLevel?, tag: String?, message: String): String =
        if (severity == null && tag == null) {
            message
        } else {
            with(StringBuilder()) {
                if (severity != null) {
                    append("$severity:")
                    append(" ")
                }
                // An empty tag adds no parentheses, so the line becomes just the severity prefix
                // and the message.
                if (tag != null && tag.isNotEmpty()) {
                    append("(${tag})")
                    append(" ")
                }
                append(message)
                toString()
            }
        }
    companion object {
        val DEFAULT: LogFormatter = LogFormatter()
    }
}
