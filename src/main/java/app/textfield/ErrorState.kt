package app.textfield

/**
 * Error display state for a text field.
 */
sealed class ErrorState {
    class Invalid(val message: String = "") : ErrorState()
    object Default : ErrorState()
    object Disabled : ErrorState()
    companion object {
        /**
         * disabled wins over any error text; a blank text with disabled false gives Default, e.g.
         * of("", false) is Default and of("x", true) is Disabled.
         */
        fun of(errorText: String, disabled: Boolean) =
            when {
                disabled -> Disabled
                errorText.isBlank() -> Default
                else -> Invalid(errorText)
            }
    }
}
