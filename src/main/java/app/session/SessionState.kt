package app.session

import app.textutil.ValueUtils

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
            ValueUtils.xorString(encAccessToken, timeStampMillis.toString())

        /**
         * Each key uses the same transform and timestamp string as create, so changing either side
         * alone breaks the pairing.
         */
        public val refreshTokenKey: String =
            ValueUtils.xorString(encRefreshToken, timeStampMillis.toString())

        public val contactIdKey: String =
            ValueUtils.xorString(encContactId, timeStampMillis.toString())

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
                encAccessToken = ValueUtils.xorString(accessToken, timeStampMillis.toString()),
                encRefreshToken = ValueUtils.xorString(refreshToken, timeStampMillis.toString()),
                encContactId = ValueUtils.xorString(contactId, timeStampMillis.toString()),
                accessTokenTtlSec = accessTokenTtlSec,
                timeStampMillis = timeStampMillis,
            )
        }
    }
}
