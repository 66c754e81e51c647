package tools

import Ad.A_2
import Ad.K_2
import Ad.x_2
import B.h_2
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Handles HTTP requests that require no authentication
 */
class NoAuthHttpClientHandle(
    private val httpClient: id.a_2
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
        val getRequest = wd.c_2()
        K_2.b(getRequest.a, urlString)
        getRequest.d(x_2.b)

        val response: xd.c_2 =
            xd.j_2(getRequest, httpClient).b()

        // A failed status gives an empty array instead of throwing, and an empty successful body
        // looks the same.
        return if (A_2.g(response.f())) {
            // The full reified type is passed so the body is read as a ByteArray.
            val byteArrayType = typeOf<ByteArray>()
            response.b().b(h_2.h(ByteArray::class, byteArrayType, byteArrayType.javaType)) as ByteArray
        } else {
            val logger = m9.i_2.c
            // The message is only built and logged when the logger's threshold is at or below
            // Error.
            if (logger.a.a <= m9.j_2.Error) {
                logger.a(m9.e_2.b, "Failed to download file: ${response.f()}", null, m9.j_2.Error)
            }
            byteArrayOf()
        }
    }
}
