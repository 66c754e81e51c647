package thread.mainid

import android.os.Looper

/**
 * Returns the id of the main thread, or null if unknown.
 */
internal val mainThreadId: Long? by lazy {
    // Any exception while reading the looper thread yields null, and lazy caches that null too.
    try {
        Looper.getMainLooper().thread.id
    } catch (e: Exception) {
        null
    }
}
