package screen

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import dornevik.DorneVikActions
import dornevik.PasswordScreenState
import usermanagement.ActionFunctionReference

class ScaffoldLambda(
    val actions: DorneVikActions,
    val viewState: PasswordScreenState
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The action reference with 1 is passed as the button's click handler, and the icon
        // reflects password visibility.
        IconButton(onClick = ActionFunctionReference(1, actions), content = IconLambda(viewState))
    }
}
