/*
 * Supplies a DataStore corruption handler that never recovers: it rethrows the same corruption
 * exception it receives.
 */
package app.corruption

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

public class ThrowingCorruptionHandler<T> : CorruptionHandler<T> {
    @Throws(CorruptionException::class)
    override fun handleCorruption(exception: CorruptionException): T {
        throw exception
    }
}
