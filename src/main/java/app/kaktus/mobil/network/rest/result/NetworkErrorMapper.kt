/*
 * Turns any thrown failure into a NetworkError by checking its runtime type, keeping the original
 * as the cause; HttpError is never produced here.
 */
@file:JvmName("NetworkErrorMapper")

package app.kaktus.mobil.network.rest.result

import java.io.IOException
import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException
import kotlinx.serialization.SerializationException

/**
 * Maps a raw [Throwable] to the matching [NetworkError] sub-type; cancellation is rethrown unchanged
 */
fun toNetworkError(e: Throwable): NetworkError {
    // Wrapping cancellation would turn a coroutine cancel into a failure that callers could handle
    // and swallow.
    if (e is CancellationException) throw e
    return when (e) {
        is SerializationException -> NetworkError.SerializationError(e.message, e)
        is IOException,
        is UnresolvedAddressException,
            -> NetworkError.ConnectionError(e.message, e)

        else -> NetworkError.UnknownError(e.message, e)
    }
}
