package persistence

/**
 * Base of a store that keeps downloaded files as raw bytes and can remove all of them, as on logout.
 */
abstract class BaseFaqPersistence(protected val byteEscaper: ByteEscaper) {

    /** Removes every stored file. */
    abstract suspend fun clear()
}
