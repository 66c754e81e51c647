/*
 * Shows the user-not-found dialog for a UserNotFoundComponent. UserNotFoundScreen reads the
 * component's state, hands its view model to UserNotFoundContent as the action target, and
 * separately collects the component's state flow.
 */
package valbezo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import dialog.showDialog
import app.eventprocessing.StateCollector
import kotlinx.coroutines.flow.FlowCollector
import lambdas.ComposeStrings
import app.resources.ResourceRefs
import text.TextBuilder
import app.usernotfound.UserNotFoundComponent
import app.usernotfound.UserNotFoundView
import app.usernotfound.UserNotFoundViewModelBase
import app.usernotfound.UserNotFoundViewState
import androidx.compose.ui.text.AnnotatedString

/** Диалог «пользователь не найден» — только кнопка OK */
@Composable
fun UserNotFoundContent(
    viewState: UserNotFoundViewState,
    actions: UserNotFoundView,
    modifier: Modifier,
) {
    // Pressing OK goes through ActionFunctionReference, whose UserNotFoundView kind calls
    // onOkClicked on the passed actions.
    showDialog(title = ComposeStrings.string(ResourceRefs.userNotFoundTitle), message = AnnotatedString(ComposeStrings.text(TextBuilder.fromResource(ResourceRefs.userNotFoundMessage))), confirmButtonText = ComposeStrings.string(ResourceRefs.ok), onConfirm = ActionFunctionReference(actions), buttonIcon = 2131230916, modifier = modifier)
}

@Composable
fun UserNotFoundScreen(screen: UserNotFoundComponent, modifier: Modifier) {
    val viewState = StateCollector.collectAsState(screen.mutableState).value
    // The view model serves as the UserNotFoundView whose methods the dialog invokes.
    UserNotFoundContent(viewState, screen.viewModel, modifier)
    // Keyed on screen.state, so collection restarts if that flow changes and stops when the
    // composable leaves composition.
    LaunchedEffect(screen.state) {
        screen.state.collect(
            EventCollector()
        )
    }
}

private class EventCollector : FlowCollector<UserNotFoundViewModelBase> {

    override suspend fun emit(value: UserNotFoundViewModelBase) {
        // Событий, требующих обработки, нет
    }
}
