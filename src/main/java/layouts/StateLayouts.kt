/*
 * Thin wrappers that pass their arguments straight to the shared loading and error contents, with
 * onTryAgain renamed to the error content's onRetry.
 */
package layouts

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.errorui.ErrorContent
import app.errorui.LoadingContent
import ui.error.UiError

/** The full-screen loading state, with a back arrow running [onBack]. */
@Composable
fun LoadingLayout(modifier: Modifier, onBack: () -> Unit) {
    // The modifier and the back action are handed on unchanged.
    LoadingContent(modifier = modifier, onBack = onBack)
}

/** The full-screen [error] with a button running [onTryAgain] and a back arrow running [onBack]. */
@Composable
fun RetryLayout(error: UiError, modifier: Modifier, onTryAgain: () -> Unit, onBack: () -> Unit) {
    ErrorContent(error = error, modifier = modifier, onRetry = onTryAgain, onBack = onBack)
}
