/*
 * Regroups a phone number into space-separated blocks of three for display. The extension is a
 * shortcut for the same call.
 */
package phone

/**
 * Shows a stored number (digits only, e.g. "421901234567") in groups of three digits separated
 * by spaces ("421 901 234 567"), so it is easy to read back.
 */
object MsisdnFormatter {
    /**
     * Existing whitespace is removed first, so spaced input is regrouped; the last block may be
     * shorter ("4219012" gives "421 901 2"), and an empty string stays empty.
     */
    fun format(value: String): String = value.filter { !it.isWhitespace() }.chunked(3).joinToString(" ")
}

/**
 * Same result as MsisdnFormatter.format.
 */
fun String.formatPhoneNumber(): String = MsisdnFormatter.format(this)
