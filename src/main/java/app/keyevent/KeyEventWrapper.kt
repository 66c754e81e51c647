/*
 * Wraps a native KeyEvent inline; toString shows the wrapped event.
 */
package app.keyevent

import android.view.KeyEvent

@JvmInline
public value class KeyEventWrapper(public val nativeKeyEvent: KeyEvent) {
    override fun toString(): String = "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
}
