/*
 * Wraps Ktor's URLBuilder so that a URL string can be parsed, given query parameters through
 * queryParams, and written back as a string.
 */
package lambdas

import io.ktor.http.URLBuilder

/**
 * Starts a [UrlBuilder] from this URL, e.g. to add query parameters to a payment page address.
 */
fun String.urlBuilder(): UrlBuilder = UrlBuilder(this)

/**
 * A URL whose query parameters can be added to; [build] writes it back as a string.
 */
class UrlBuilder(url: String) {
    private val builder = URLBuilder(url)

    val queryParams = QueryParams()

    inner class QueryParams {
        fun add(name: String, value: String) {
            // append keeps any earlier values, so adding the same name twice puts that parameter
            // in the URL twice.
            builder.parameters.append(name, value)
        }
    }

    // The result holds every parameter added before this call.
    fun build(): String = builder.buildString()
}
