package app.kaktus.store

/**
 * Both calls take no arguments and return nothing, so callers get only completion or an exception.
 */
interface SupportChatSource {
    suspend fun uploadFile()
    suspend fun sendMessage()

    /** Whether the missing payment method screen is still to be offered (it has not been shown). */
    suspend fun shouldOfferCalmeFen(): Boolean
}
