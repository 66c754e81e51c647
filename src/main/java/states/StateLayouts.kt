/*
 * Wraps the shared error and loading content with a back action, under the callback names the
 * calling screens use.
 */
package states

import androidx.compose.runtime.Composable
import app.errorui.ErrorContent
import app.errorui.LoadingContent
import ui.error.UiError

/** The full-screen [error]: its button runs [buttonClick], the back arrow [onAction]. */
@Composable
fun ErrorLayout(error: UiError, buttonClick: () -> Unit, onAction: () -> Unit) {
    // buttonClick becomes the retry action and onAction the back action.
    ErrorContent(error = error, onRetry = buttonClick, onBack = onAction)
}

/** The full-screen loading state, with a back arrow running [onBack]. */
@Composable
fun LoadingUi(onBack: () -> Unit) {
    LoadingContent(onBack = onBack)
}
