/*
 * Invoking it with a throwable clears the contact name in the LanneZa view model's state. kind is
 * not checked, because every value takes the one branch.
 */
package app.callbacks

import lanneza.LanneZaViewModel

// Error callbacks of several screens; kind picks the one to run against target.
class CompositeHandler(
    val kind: Int,
    val target: Any
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        else -> {
            // No contact name could be read for the typed number, so none is shown.
            p1 as Throwable
            val model = target as LanneZaViewModel
            model.stateFlow.value = model.stateFlow.value.copy(nameForPhoneNumber = null)
            Unit
        }
    }
}
