/*
 * Kind 0 activates the selected tariff rather than signing out; any other kind calls
 * navigateToSignOut.
 */
package app.soldenor.ui

import soldenor.SoldeNorActions

class SignOutRef(
    private val kind: Int,
    private val receiver: Any,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (receiver as SoldeNorActions).activateSelectedTariff()
            else -> (receiver as SignOutNavigator).navigateToSignOut()
        }
    }
}
