/*
 * Holds the tag that GlobalTagLogger reads, with writes serialized on a private lock.
 */
package app.log

object LogTags {
    private val lock = Any()

    @Volatile
    var globalTag: String = ""
        set(value) {
            synchronized(lock) { field = value }
        }
}
