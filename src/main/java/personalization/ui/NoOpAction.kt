/*
 * Click callback that does nothing, for slots that require a handler.
 */
package personalization.ui

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
