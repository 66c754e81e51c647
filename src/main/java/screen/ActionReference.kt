/*
 * Forwards each String it is invoked with to submitPassword on the held actions.
 */
package screen

import dornevik.DorneVikActions

class ActionReference(private val actions: DorneVikActions) : Function1<String, Unit> {
    override fun invoke(password: String) {
        actions.submitPassword(password)
    }
}
