package screen

import androidx.compose.ui.Modifier
import dornevik.DorneVikActions
import dornevik.PasswordScreenState
import passwordchange.PasswordChangeActions
import passwordchange.PasswordChangeViewState
import v4.FormContent
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer

class ViewStateLambda(
    val viewState: Any,
    val actions: Any,
    val modifier: Modifier,
    val changed: Int,
    val index: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The index picks the screen, and viewState and actions must match that screen's types or the
     * casts throw ClassCastException.
     */
    override fun invoke(composer: Composer, flags: Int) {
        when (index) {
            0 -> {
                val state = viewState as PasswordScreenState
                val linkActions = actions as DorneVikActions
                // Setting bit 0 of changed forces the content to recompose instead of being
                // skipped.
                val updatedChanged = updateChangedFlags(changed or 1)
                RegistrationContent(state, linkActions, modifier, composer, updatedChanged)
            }

            else -> {
                val state = viewState as PasswordChangeViewState
                val changeActions = actions as PasswordChangeActions
                val updatedChanged = updateChangedFlags(changed or 1)
                FormContent(state, changeActions, modifier, composer, updatedChanged)
            }
        }
    }
}
