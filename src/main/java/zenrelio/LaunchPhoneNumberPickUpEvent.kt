/*
 * A UI event with no data, sent by BrasaLorViewModel's onReload.
 */
package zenrelio

internal data object LaunchPhoneNumberPickUpEvent : UiEvent()
