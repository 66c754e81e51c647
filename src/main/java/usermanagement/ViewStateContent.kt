/*
 * Redraws UserScreenContent from the captured view state, listener and modifier, using the
 * composer passed on each call.
 */
package usermanagement

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import ui.arch.ComposerUtils
import usermanagement3.UserManagementListener
import usermanagement3.UserManagementViewState

class ViewStateContent(
    val viewState: UserManagementViewState,
    val actions: UserManagementListener,
    val modifier: Modifier,
    val flags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Sets the lowest bit on the stored flags before updating them, whatever value they held.
        val updatedFlags = ComposerUtils.updateChangedFlags(flags or 1)
        UserScreenContent(viewState, actions, modifier, composer, updatedFlags)
    }
}
