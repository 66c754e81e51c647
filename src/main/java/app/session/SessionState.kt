package app.session

/**
 * A session is exactly one of three states: locked, not available, or available with stored
 * tokens.
 */
public sealed class SessionState {

    public data object Locked : SessionState()

    public data object NotAvailable : SessionState()

    public data class Available(
        val encAccessToken: String,
        val encRefreshToken: String,
        val encContactId: String,
        val accessTokenTtlSec: Long,
        val timeStampMillis: Long,
    ) : SessionState() {

        // Stored values are transformed with the timestamp as the key
        public val accessTokenKey: String =
            xorString(encAccessToken, timeStampMillis.toString())

        /**
         * Each key uses the same transform and timestamp string as create, so changing either side
         * alone breaks the pairing.
         */
        public val refreshTokenKey: String =
            xorString(encRefreshToken, timeStampMillis.toString())

        public val contactIdKey: String =
            xorString(encContactId, timeStampMillis.toString())

        public companion object {
            // Takes plain values and stores their transformed form, keyed by the decimal string of
            // timeStampMillis.
            public fun create(
                accessToken: String,
                refreshToken: String,
                contactId: String,
                accessTokenTtlSec: Long,
                timeStampMillis: Long,
            ): Available = Available(
                encAccessToken = xorString(accessToken, timeStampMillis.toString()),
                encRefreshToken = xorString(refreshToken, timeStampMillis.toString()),
                encContactId = xorString(contactId, timeStampMillis.toString()),
                accessTokenTtlSec = accessTokenTtlSec,
                timeStampMillis = timeStampMillis,
            )
        }
    }
}

/**
 * The key repeats cyclically over the message, so applying it twice restores the input. An
 * empty key throws, because of the modulo by zero.
 */
private fun xorString(message: String, keyString: String): String {
    // convert the key to a char[]
    val inputArray: CharArray = keyString.toCharArray()

    // a string builder to store the output
    val stringBuilder = StringBuilder()

    // XOR each character of the message against the inputArray and store it in stringBuilder
    for (i in message.indices) {
        val output = (message[i].code xor inputArray[i % inputArray.size].code).toChar()
        stringBuilder.append(output)
    }

    // return the xor'd string
    return stringBuilder.toString()
}
