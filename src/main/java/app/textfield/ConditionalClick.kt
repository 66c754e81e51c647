/*
 * Wraps a callback that runs onClick only while enabled is false.
 */
package app.textfield

class ConditionalClick(private val onClick: () -> Unit, private val enabled: Boolean) : () -> Unit {
    override fun invoke() {
        if (!enabled)
            onClick()
    }
}
