/*
 * Treats a throwable as a timeout only when it is a NetworkError.ConnectionError whose direct
 * cause is a ktor SocketTimeoutException.
 */
package networkErrors

import app.kaktus.mobil.network.rest.result.NetworkError
import io.ktor.client.network.sockets.SocketTimeoutException

fun Throwable.isTimeout(): Boolean =
    this is NetworkError.ConnectionError && cause is SocketTimeoutException
