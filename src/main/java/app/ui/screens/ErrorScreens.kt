/*
 * Thin wrappers that map the screens' onButtonClickListener name onto the error module's onRetry.
 * ErrorMessage and ErrorScreen differ only in which composable of that module they call.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import app.errorui.ErrorContent
import ui.error.UiError

/** The error in place of a screen's content; its button runs [onButtonClickListener]. */
@Composable
fun ErrorMessage(error: UiError, onButtonClickListener: () -> Unit) {
    ErrorContent(error = error, onRetry = onButtonClickListener)
}

/** A full-screen error; its button runs [onButtonClickListener]. */
@Composable
fun ErrorScreen(error: UiError, onButtonClickListener: () -> Unit) {
    // The full-screen error gets onBack = null, so no back handler comes from here.
    app.errorui.ErrorScreen(error = error, onRetry = onButtonClickListener, onBack = null)
}

/** A full-screen loading indicator. */
@Composable
fun LoadingScreen() {
    app.errorui.LoadingScreen()
}
