/*
 * Result of a network call: Success holds decoded data, Failure holds a NetworkError.
 */
package network.result.converter

import app.kaktus.mobil.network.rest.result.NetworkError

sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()
    data class Failure(val error: NetworkError) : ApiResult<Nothing>()

    companion object
}
