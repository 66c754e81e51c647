package app.textfield

/**
 * Wraps a click callback behind a boolean gate fixed at construction.
 */
class ConditionalClickAction(
    private val onClick: () -> Unit,
    private val enabled: Boolean,
) : () -> Unit {
    // Forwards the click only while the flag is off
    override fun invoke() {
        if (!enabled) {
            onClick()
        }
    }
}
