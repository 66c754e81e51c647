/*
 * Round-trips Args through Json to check that FlowSerializer saves a state flow's value and
 * restores it inside a new flow.
 */
package serializers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class FlowSerializerTest {
    @Serializable
    data class Args(@Serializable(with = FlowSerializer::class) val resultFlow: MutableStateFlow<String?>? = null)

    @Test
    fun resultFlowIsRestoredWithItsValue() {
        val saved = Json.encodeToString(Args.serializer(), Args(MutableStateFlow("picked")))
        assertEquals("picked", Json.decodeFromString(Args.serializer(), saved).resultFlow?.value)
    }

    @Test
    fun missingResultFlowStaysNull() {
        // Json leaves default values out when encoding, so the null field is not written and
        // decoding falls back to its null default.
        val saved = Json.encodeToString(Args.serializer(), Args())
        assertNull(Json.decodeFromString(Args.serializer(), saved).resultFlow)
    }
}
