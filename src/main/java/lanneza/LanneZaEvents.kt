package lanneza

/**
 * The event the view model's details action sends: the screen answers it by opening the contact
 * picker.
 */
typealias TwoArgFunction = LanneZaEvent.PickContact

/** Events of the credit send screen's own lifecycle and dialogs. */
sealed class LanneZaEvent : ScreenComponentBase() {
    /** The contact warning was confirmed. */
    data object Close : LanneZaEvent()

    /** The screen is shown again and its data is reloaded. */
    data object Refresh : LanneZaEvent()

    /** Opens the contact picker; the picked number becomes the receiver's. */
    data object PickContact : LanneZaEvent()

    /** Explains why the contacts permission is asked for, after it was refused. */
    data object ShowPermissionRationale : LanneZaEvent()

    /** Opens the app's page in the system settings, where a refused permission can be granted. */
    data object OpenSettings : LanneZaEvent()
}
