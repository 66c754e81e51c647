/*
 * Supplies a DataStore corruption handler that recovers by returning whatever value the given
 * function builds from the corruption exception.
 */
package app.corruption

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler
import java.io.IOException

public class ReplacingCorruptionHandler<T>(private val produceNewData: (CorruptionException) -> T) : CorruptionHandler<T> {
    @Throws(IOException::class)
    override fun handleCorruption(exception: CorruptionException): T {
        return produceNewData.invoke(exception)
    }
}
