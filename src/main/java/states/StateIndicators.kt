/*
 * Wraps the shared error and loading content without a back action, for screens that show no back
 * arrow.
 */
package states

import androidx.compose.runtime.Composable
import app.errorui.ErrorContent
import app.errorui.LoadingContent
import ui.error.UiError

/** The full-screen [error] without a back arrow; its button runs [onRetry]. */
@Composable
fun ErrorBanner(error: UiError, onRetry: () -> Unit) {
    ErrorContent(error = error, onRetry = onRetry)
}

/** The full-screen loading state without a back arrow. */
@Composable
fun LoadingIndicator() {
    LoadingContent()
}
