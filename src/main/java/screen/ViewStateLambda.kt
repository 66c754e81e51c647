/*
 * Dispatches by index to one of two form bodies, casting the untyped viewState and actions and
 * passing changed, with its lowest bit set, through c_2.G. Index 0 draws RegistrationContent for
 * the password screen, and any other index draws FormContent for a password change.
 */
package screen

import B9.c_2
import a0.i_2
import androidx.compose.ui.Modifier
import dornevik.DorneVikActions
import dornevik.PasswordScreenState
import passwordchange.PasswordChangeActions
import passwordchange.PasswordChangeViewState
import v4.FormContent

class ViewStateLambda(
    val viewState: Any,
    val actions: Any,
    val modifier: Modifier,
    val changed: Int,
    val index: Int,
) : Function2<i_2, Int, Unit> {

    override fun invoke(composer: i_2, flags: Int) {
        // flags is ignored, and arguments that do not match the index fail with
        // ClassCastException.
        when (index) {
            0 -> {
                val state = viewState as PasswordScreenState
                val linkActions = actions as DorneVikActions
                val updatedChanged = c_2.G(changed or 1)
                RegistrationContent(state, linkActions, modifier, composer, updatedChanged)
            }

            else -> {
                val state = viewState as PasswordChangeViewState
                val changeActions = actions as PasswordChangeActions
                val updatedChanged = c_2.G(changed or 1)
                FormContent(state, changeActions, modifier, composer, updatedChanged)
            }
        }
    }
}
