package app.textfield

/**
 * Error display state for a text field.
 */
internal sealed class ErrorState {
    class Invalid(val message: String = "") : ErrorState()
    object Valid : ErrorState()
    object Hidden : ErrorState()
    companion object {
        /**
         * valid wins over any error text; a blank text with valid false gives Valid, e.g. of("",
         * false) is Valid and of("x", true) is Hidden.
         */
        fun of(errorText: String, valid: Boolean) =
            when {
                valid -> Hidden
                errorText.isBlank() -> Valid
                else -> Invalid(errorText)
            }
    }
}
