/*
 * The password screen tests only for SUCCESS; every other value shows the form.
 */
package passwordchange

/**
 * Phase of a menu form screen (password change, profile edit): USER_INPUT while the form is
 * edited, SUCCESS once the server accepted the change.
 */
enum class ScreenState {
    USER_INPUT,
    SUCCESS,
}
