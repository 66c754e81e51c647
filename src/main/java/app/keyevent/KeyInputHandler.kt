package app.keyevent

import android.view.KeyEvent
import nodes.ComposeSpacerHost

/** Handles key events. */
public interface KeyInputHandler : ComposeSpacerHost {
    /** Returns whether [event] was handled. */
    public fun onKeyEvent(event: KeyEvent): Boolean

    /** Returns whether [event] was handled in the pre-pass. */
    public fun onPreKeyEvent(event: KeyEvent): Boolean
}
