/*
 * Round-trips ObreDexArgs through Json to check that its sections and the value in its result flow
 * survive.
 */
package serializers

import app.kaktus.mobil.feature.ui.obredex.ObreDexArgs
import app.kaktus.mobil.feature.ui.obredex.ObreDexItem
import app.kaktus.mobil.feature.ui.obredex.ObreDexSection
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class NavigationArgsSerializersTest {

    private val item = ObreDexItem(id = "p1", title = "Extra data", subtitle = "1 GB")

    @Test
    fun restoredArgsKeepSectionsAndResultValue() {
        val args = ObreDexArgs(
            result = MutableStateFlow(item),
            title = "Pick",
            sections = persistentListOf(ObreDexSection(null, persistentListOf(item))),
        )

        val restored = Json.decodeFromString(ObreDexArgs.serializer(), Json.encodeToString(ObreDexArgs.serializer(), args))

        // Sections compare by content, while the flow is checked through its value, because the
        // restored flow is a new object.
        assertEquals(args.sections, restored.sections)
        assertEquals(item, restored.result.value)
    }

    @Test
    fun emptyResultIsRestoredAsNull() {
        // Positional arguments are result, title and sections. An empty flow must come back as a
        // flow holding null, which the test reads without a null check on result.
        val args = ObreDexArgs(MutableStateFlow(null), "Pick", persistentListOf())

        val restored = Json.decodeFromString(ObreDexArgs.serializer(), Json.encodeToString(ObreDexArgs.serializer(), args))

        assertEquals(null, restored.result.value)
    }
}
