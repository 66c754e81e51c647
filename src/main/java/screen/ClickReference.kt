/*
 * Forwards each String it is invoked with to submitUsername on the held actions.
 */
package screen

import dornevik.DorneVikActions

class ClickReference(private val actions: DorneVikActions) : Function1<String, Unit> {
    override fun invoke(username: String) {
        actions.submitUsername(username)
    }
}
