/*
 * State of one input field: its text, an error flag, and whether it is masked.
 */
package profile

data class UiInputState(
    val text: String = "",
    val hasError: Boolean = false,
    val isMasked: Boolean = false,
)
