/*
 * USER_INPUT is the only value and is the state's default.
 */
package amount

/**
 * Where the entered amount came from; a finished load hands the field back to the user.
 */
enum class InputSource {
    USER_INPUT,
}
