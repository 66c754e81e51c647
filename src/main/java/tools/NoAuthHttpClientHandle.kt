package tools

import co.touchlab.kermit.Logger
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.http.takeFrom
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.typeOf

/**
 * Handles HTTP requests that require no authentication
 */
class NoAuthHttpClientHandle(
    private val httpClient: HttpClient
) {

    /**
     * Downloads a file from the specified URL
     *
     * @param urlString The URL to download from
     * @return ByteArray containing the file data, or an empty array if the response status is not successful
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun downloadFile(
        urlString: String
    ): ByteArray {
        val getRequest = HttpRequestBuilder()
        getRequest.url.takeFrom(urlString)
        getRequest.method = HttpMethod.Get

        val response: HttpResponse =
            HttpStatement(getRequest, httpClient).execute()

        // A failed status gives an empty array instead of throwing, and an empty successful body
        // looks the same.
        return if (response.status.isSuccess()) {
            // The full reified type is passed so the body is read as a ByteArray.
            val byteArrayType = typeOf<ByteArray>()
            response.call.bodyNullable(TypeInfo(ByteArray::class, byteArrayType)) as ByteArray
        } else {
            // The message is only built and logged when the logger's threshold is at or below
            // Error.
            Logger.e { "Failed to download file: ${response.status}" }
            byteArrayOf()
        }
    }
}
