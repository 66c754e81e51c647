/*
 * Wraps the shared ErrorContent and ErrorAction composables in the call shapes the screens use.
 * The wide ErrorContent overload folds several optional callbacks into one retry and one dismiss,
 * and it picks the label in priority order. The smaller functions pass their arguments straight
 * through.
 */
package app.errorui

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.resources.Res
import dev.icerock.moko.resources.desc.StringDesc
import text.TextValue
import text.TitleText
import text.resourceText
import ui.error.UiError

/**
 * [ErrorContent] in the shape the screens call it. The retry button runs [onRetry], or the same
 * action under the name a screen gives it ([loadData], [onTryAgain], [onAction]); the top bar's
 * back action is [onBack]. A screen that passes both [onRetry] and [onAction] gets [onAction] as
 * the back action. The button label is [buttonText], or [retryText] for screens that hold it as a
 * [StringDesc].
 */
@Composable
fun ErrorContent(
    error: UiError,
    modifier: Modifier = Modifier,
    onRetry: (() -> Unit)? = null,
    onBack: (() -> Unit)? = null,
    onAction: (() -> Unit)? = null,
    loadData: (() -> Unit)? = null,
    onTryAgain: (() -> Unit)? = null,
    retryText: StringDesc? = null,
    buttonText: TitleText? = null,
    @DrawableRes iconResourceId: Int = R.drawable.error,
) {
    // Read during composition, because the StringDesc label needs a Context to become text.
    val context = LocalContext.current
    // Retry takes the first non-null of onRetry, loadData, onTryAgain and onAction. Dismiss is
    // onBack, or otherwise onAction, but only when onRetry is also set. Example: if only onAction
    // is given, it becomes the retry and dismiss stays null. The label falls from buttonText to
    // retryText to the dismiss string.
    ErrorContent(
        uiError = error,
        modifier = modifier,
        onRetry = onRetry ?: loadData ?: onTryAgain ?: onAction,
        onDismiss = onBack ?: onAction.takeIf { onRetry != null },
        label = buttonText ?: retryText?.let { TextValue(it.toString(context)) } ?: resourceText(Res.string.dismiss),
        iconResId = iconResourceId,
    )
}

/**
 * The dashboard's call: [onAction] retries.
 */
@Composable
fun ErrorContent(layout: UiError, onAction: () -> Unit) {
    // onAction becomes the retry, and the dismiss, label and icon keep whatever defaults
    // ErrorContent has.
    ErrorContent(uiError = layout, onRetry = onAction)
}

/**
 * Full-screen error with retry button and back action.
 */
@Composable
fun ErrorScreen(error: UiError, onRetry: (() -> Unit)?, onBack: (() -> Unit)?) {
    ErrorContent(uiError = error, onRetry = onRetry, onDismiss = onBack)
}

/**
 * [ErrorAction] for the screens that name its back action [onBack].
 */
@Composable
fun ErrorAction(onBack: (() -> Unit)?, modifier: Modifier = Modifier) {
    ErrorAction(modifier = modifier, onClick = onBack)
}

/**
 * Full-screen progress while a screen loads; the top bar's back action is [onBack].
 */
@Composable
fun LoadingContent(modifier: Modifier = Modifier, onBack: (() -> Unit)? = null) {
    // Draws the ErrorAction surface with onBack as its click.
    ErrorAction(modifier = modifier, onClick = onBack)
}

/**
 * The same loading surface under the name some screens use.
 */
@Composable
fun LoadingScreen(onBack: (() -> Unit)? = null) {
    LoadingContent(onBack = onBack)
}

/**
 * The dashboard's loading banner: the progress surface within [modifier].
 */
@Composable
fun ErrorBanner(modifier: Modifier) {
    ErrorAction(modifier = modifier)
}
