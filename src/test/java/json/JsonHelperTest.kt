/*
 * Checks how JsonHelper.instance reads enums and dates. Enums match by SerializedName or by
 * constant name, unknown text falls back to the DefaultValue constant, and null or missing values
 * stay null. Dates keep their offset.
 */
package json

import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class JsonHelperTest {

    /**
     * FOUND is matched by its SerializedName text; NOT_FOUND has no annotation and is read by its
     * constant name.
     */
    enum class Status {
        @SerializedName("0") FOUND,
        NOT_FOUND,
        @JsonHelper.DefaultValue UNKNOWN,
    }

    class Response(val status: Status?, val date: ZonedDateTime?)

    private fun read(json: String): Response = JsonHelper.instance.fromJson(json, Response::class.java)

    @Test
    fun enumReadsSerializedNameOrConstantName() {
        assertEquals(Status.FOUND, read("""{"status":"0"}""").status)
        assertEquals(Status.NOT_FOUND, read("""{"status":"NOT_FOUND"}""").status)
    }

    @Test
    fun unknownEnumTextReadsAsTheDefaultValueConstant() {
        assertEquals(Status.UNKNOWN, read("""{"status":"SOMETHING_NEW"}""").status)
    }

    @Test
    fun missingOrNullEnumStaysNull() {
        assertNull(read("""{"status":null}""").status)
        assertNull(read("""{}""").status)
    }

    @Test
    fun dateKeepsItsOffset() {
        val date = read("""{"date":"2025-03-01T10:00:00+05:00"}""").date!!
        // Comparing instants shows the offset was applied: ten o'clock at +05:00 is five o'clock
        // UTC.
        assertEquals(ZonedDateTime.parse("2025-03-01T05:00:00Z").toInstant(), date.toInstant())
    }
}
