package lanneza

/** Asks the screen to show how the credit transfer works. */
data object TwoArgFunction : ScreenComponentBase()

/** Events of the credit send screen's own lifecycle and dialogs. */
sealed class LanneZaEvent : ScreenComponentBase() {
    /** The contact warning was confirmed. */
    data object Close : LanneZaEvent()

    /** The screen is shown again and its data is reloaded. */
    data object Refresh : LanneZaEvent()
}
