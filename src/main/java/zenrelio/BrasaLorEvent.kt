package zenrelio

/**
 * The editor's one event, as the shared callbacks send it when the maximum-changes notice is
 * confirmed: the screen opens the phone number picker.
 */
internal typealias BrasaLorEvent = LaunchPhoneNumberPickUpEvent
