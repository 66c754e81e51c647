package app.keyevent

import android.view.KeyEvent
import androidx.compose.ui.d_2

/**
 * A node that passes key events to the given [onEvent] and
 * [onPreEvent] functions.
 */
public class KeyInputModifier(
    public var onEvent: ((KeyEventWrapper) -> Boolean)?,
    public var onPreEvent: ((KeyEventWrapper) -> Boolean)?,
) : d_2.c_2(), KeyInputHandler {
    /**
     * Returns false when no onEvent is set, so the event is not handled here.
     */
    override fun onKeyEvent(event: KeyEvent): Boolean {
        return onEvent?.invoke(KeyEventWrapper(event)) ?: false
    }

    /**
     * Returns false when no onPreEvent is set, so the pre-pass does not handle the event.
     */
    override fun onPreKeyEvent(event: KeyEvent): Boolean {
        return onPreEvent?.invoke(KeyEventWrapper(event)) ?: false
    }
}
