/*
 * Supplies the data for byte-wise percent-encoding: the two sets say which bytes stay literal, and
 * percentEncode writes any other byte as three characters.
 */
package lambdas

/**
 * The byte sets and the escape [MultiLambda] uses to percent-encode a query component byte by
 * byte, as the HTTP client's own query-component encoding does: letters and digits, and the
 * characters a URL may hold literally, stay as they are; every other byte becomes "%XX".
 */
internal object ByteEscaper {
    val unreservedBytes: Set<Byte> = (('a'..'z') + ('A'..'Z') + ('0'..'9')).map { it.code.toByte() }.toSet()

    val safeBytes: Set<Byte> = listOf(
        ':', '/', '?', '#', '[', ']', '@', '!', '$', '&', '\'', '(', ')', '*', ',', ';', '=', '-', '.', '_', '~', '+',
    ).map { it.code.toByte() }.toSet()

    /** "%" and the byte's two upper-case hex digits; bytes above 127 are taken unsigned. */
    fun percentEncode(b: Byte): String {
        // Masking takes the unsigned value, so byte -61 gives 195, which encodes as %C3 rather
        // than producing a negative index.
        val code = b.toInt() and 0xff
        return "%" + "0123456789ABCDEF"[code shr 4] + "0123456789ABCDEF"[code and 0x0f]
    }
}
