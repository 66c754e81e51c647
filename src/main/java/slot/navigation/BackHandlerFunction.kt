/*
 * Performs one of three jobs chosen by typeCode, casting arg and data to the types that job needs:
 * decoding a SlotContainer into a SlotNavState, attaching coordinates to a field's layout result,
 * or passing a back event to a callback found on the dispatcher. Any typeCode other than 0 or 1 is
 * treated as a back event.
 */
package slot.navigation

import app.layout.Coordinates

import app.text.FieldState

import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedDispatcher

import app.state.SlotContainer

class BackHandlerFunction(
    private val typeCode: Int,
    private val data: Any?
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (typeCode) {
            0 -> {
                val slotContainer = arg as SlotContainer
                val getter = data as SerializedSlotGetter
                SlotNavState(getter(slotContainer))
            }
            1 -> {
                val cancellable = arg as Coordinates
                val state = data as FieldState
                // When layoutResult() returns null, the coordinates are dropped and the branch
                // still returns Unit.
                state.layoutResult()?.let { it.coordinates = cancellable }
                Unit
            }
            else -> {
                val backEvent = arg as BackEventCompat
                val dispatcher = data as OnBackPressedDispatcher
                (dispatcher.c ?: dispatcher.b.findLast { it.a })?.c(backEvent)
                Unit
            }
        }
    }
}
