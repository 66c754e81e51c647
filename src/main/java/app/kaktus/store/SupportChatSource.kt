package app.kaktus.store

/**
 * Both calls take no arguments and return nothing, so callers get only completion or an exception.
 */
interface SupportChatSource {
    suspend fun uploadFile()
    suspend fun sendMessage()
}
