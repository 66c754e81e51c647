/*
 * Models connection failures: a plain connection error, or an HTTP status code.
 */
package connection

sealed class ConnectionState {
  data object ConnectionError : ConnectionState()

  data class HttpError(
    val code: Int
  ) : ConnectionState()
}
