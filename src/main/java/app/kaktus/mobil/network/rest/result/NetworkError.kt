package app.kaktus.mobil.network.rest.result

/**
 * Typed network error; raw exceptions are mapped into this type by [toNetworkError]
 */
abstract class NetworkError(
    message: String?,
    cause: Throwable?,
) : RuntimeException(message, cause) {

    /**
     * Network connectivity issue such as unresolved DNS, connection reset, etc.
     */
    class ConnectionError(
        message: String?,
        cause: Throwable?,
    ) : NetworkError(message, cause)

    /**
     * Unexpected HTTP status code response.
     */
    class HttpError(
        message: String?,
        val statusCode: Int,
    ) : NetworkError(message = message, cause = null)

    /**
     * Serialization failure raised by kotlinx.serialization.
     */
    class SerializationError(
        message: String?,
        cause: Throwable?,
    ) : NetworkError(message, cause)

    /**
     * Catch-all for any non-specific non-network error.
     */
    class UnknownError(
        message: String?,
        cause: Throwable?,
    ) : NetworkError(message, cause)
}
