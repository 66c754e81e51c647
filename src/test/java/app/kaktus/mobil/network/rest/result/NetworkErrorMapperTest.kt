/*
 * Checks that toNetworkError sorts failures into NetworkError kinds. Malformed JSON is a
 * serialization error, any IOException is a connection error and anything else is unknown.
 * Cancellation is thrown again rather than mapped, so coroutine cancellation keeps going up.
 */
package app.kaktus.mobil.network.rest.result

import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.serialization.SerializationException
import org.junit.Assert.assertTrue
import org.junit.Test

class NetworkErrorMapperTest {
    @Test fun mapsEachFailureToItsKind() {
        assertTrue(toNetworkError(SerializationException("bad json")) is NetworkError.SerializationError)
        // SocketTimeoutException is an IOException, so a timeout counts as a connection error.
        assertTrue(toNetworkError(SocketTimeoutException()) is NetworkError.ConnectionError)
        assertTrue(toNetworkError(IOException()) is NetworkError.ConnectionError)
        assertTrue(toNetworkError(IllegalStateException()) is NetworkError.UnknownError)
    }

    /**
     * The test passes only if the CancellationException leaves toNetworkError.
     */
    @Test(expected = CancellationException::class) fun rethrowsCancellation() {
        toNetworkError(CancellationException())
    }
}
