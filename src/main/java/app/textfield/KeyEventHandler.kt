/*
 * Handles key events as a function that returns whether the event was consumed. Tab moves focus to
 * the next element, Enter is consumed only when submitOnEnter is set, and all other keys pass
 * through.
 */
package app.textfield

import android.view.KeyEvent
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent

class KeyEventHandler(
    private val focusManager: FocusManager,
    private val submitOnEnter: Boolean
) : (ComposeKeyEvent) -> Boolean {

    override fun invoke(wrapper: ComposeKeyEvent): Boolean {
        val nativeEvent = wrapper.nativeKeyEvent
        return when (nativeEvent.keyCode) {
            KeyEvent.KEYCODE_TAB -> {
                // Focus moves only on the down action, so one press moves focus once; true is
                // returned for both actions, so the field never gets the Tab.
                if (nativeEvent.action == KeyEvent.ACTION_DOWN) {
                    // Pressing tab changes focus
                    focusManager.moveFocus(FocusDirection.Next)
                }
                true
            }

            KeyEvent.KEYCODE_ENTER -> {
                submitOnEnter
            }

            else -> {
                false
            }
        }
    }
}
