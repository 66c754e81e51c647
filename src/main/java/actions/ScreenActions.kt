package actions

/** What a screen's button and dialog report back to the screen's model. */
interface ScreenActions {
    /** The screen's button was clicked. */
    fun onClick()

    /** The screen's dialog was answered. */
    fun onDialogResult()
}
