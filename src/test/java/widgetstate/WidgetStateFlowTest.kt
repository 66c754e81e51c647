/*
 * Checks that WidgetStateFlow, built over a store's widgetStates, yields only its own widget's
 * state, and only the latest one stored for that id.
 */
package widgetstate

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class WidgetStateFlowTest {

    @Test
    fun emitsOnlyTheStateOfItsOwnWidget() = runBlocking {
        val store = WidgetViewStateStore()
        store.addState(1, WidgetViewStateError("first"))
        store.addState(2, WidgetViewStateError("second"))

        assertEquals(WidgetViewStateError("first"), WidgetStateFlow(store.widgetStates, 1).first())
        assertEquals(WidgetViewStateError("second"), WidgetStateFlow(store.widgetStates, 2).first())
    }

    @Test
    fun latestStoredStateReplacesTheEarlierOne() = runBlocking {
        val store = WidgetViewStateStore()
        store.addState(7, WidgetState.Loading)
        store.addState(7, WidgetViewStateError("failed"))

        // take(1) ends the flow after one value, so toList can return; getting the error rather
        // than Loading shows that the earlier state is not replayed.
        assertEquals(listOf<WidgetState>(WidgetViewStateError("failed")), WidgetStateFlow(store.widgetStates, 7).take(1).toList())
    }
}
