/*
 * Makes one composable call chosen by index, casting the untyped viewState and actions to the
 * types that call needs. It sets the lowest bit of changed and passes the result through c_2.G.
 * Index 0 draws MsisdnForm, and every other index shows a formatted text dialog.
 */
package screen

import B9.c_2
import a0.i_2
import androidx.compose.ui.Modifier
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.navigation.compose.BackCallbackReference
import j5.showFormattedTextDialog
import dornevik.DorneVikActions
import dornevik.PasswordScreenState

class FormFieldLambda(
    val viewState: Any,
    val actions: Any,
    val modifier: Modifier,
    val changed: Int,
    val index: Int,
) : Function2<i_2, Int, Unit> {

    override fun invoke(composer: i_2, flags: Int) {
        // The incoming flags are not used, and an index paired with the wrong kind of arguments
        // fails with ClassCastException in the casts below.
        when (index) {
            0 -> {
                val state = viewState as PasswordScreenState
                val linkActions = actions as DorneVikActions
                val updatedChanged = c_2.G(changed or 1)
                MsisdnForm(state, linkActions, modifier, composer, updatedChanged)
            }

            else -> {
                val back = viewState as BackCallbackReference
                val text = actions as PartiallyFormatedText
                val updatedChanged = c_2.G(changed or 1)
                // The modifier is passed through as given, so any Modifier is accepted.
                showFormattedTextDialog(back, text, modifier, composer, updatedChanged)
            }
        }
    }
}
