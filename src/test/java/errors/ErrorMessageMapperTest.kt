/*
 * Checks which title and message texts a failure becomes. A connection error asks the user to
 * check the connection, while HTTP errors and any other exception share the generic failure texts.
 */
package errors

import app.kaktus.mobil.android.R
import app.kaktus.mobil.network.rest.result.NetworkError
import app.resources.ResourceRefs
import org.junit.Assert.assertEquals
import org.junit.Test
import text.TextBuilder

class ErrorMessageMapperTest {

    @Test
    fun connectionErrorAsksToCheckTheConnection() {
        val error = NetworkError.ConnectionError("unreachable", null).toUiError()

        assertEquals(TextBuilder.fromResource(R.string.error_no_connection_title), error.title)
        assertEquals(TextBuilder.fromResource(R.string.error_no_connection_message), error.message)
    }

    @Test
    fun anyOtherFailureGetsTheGenericTexts() {
        // A server 500 gets no text of its own; it is treated like a plain exception.
        val errors = listOf(NetworkError.HttpError("server", 500), IllegalStateException("bug"))

        errors.forEach {
            val error = ErrorMessageMapper.map(it)
            assertEquals(TextBuilder.fromResource(ResourceRefs.generic_failureDialog_title), error.title)
            assertEquals(TextBuilder.fromResource(ResourceRefs.generic_failureDialog_dn), error.message)
        }
    }
}
