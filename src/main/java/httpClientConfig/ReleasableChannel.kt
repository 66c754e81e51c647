/*
 * Combines Closeable with coroutine DisposableHandle, so implementers must provide both close and
 * dispose.
 */
package httpClientConfig

import java.io.Closeable
import kotlinx.coroutines.DisposableHandle

interface ReleasableChannel : Closeable, DisposableHandle {
    override fun dispose()
}
