/*
 * Renames the FAQ component, state and actions for the screen, and adapts AndroidView to take the
 * two shared lambda classes. Before the unchecked cast to the function type AndroidView needs,
 * each lambda is rebuilt as the other class with the same kind and target.
 */
package app.faq2

import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.widgetconfig.DispatchLambda
import app.widgetconfig.ReceiverLambda
import faq.FaqActions
import faq.FaqComponent
import faq.FaqViewState

// The FAQ screen reads its component, state and actions under these names.

internal val FaqComponent.actions: FaqActions get() = viewModel

/**
 * error exposes errorLayout unchanged for the screen's error check.
 */
internal val FaqViewState.error get() = errorLayout

/**
 * onBack and onTryAgain forward to goBack and retry with no extra steps.
 */
internal fun FaqActions.onBack() = goBack()

internal fun FaqActions.onTryAgain() = retry()

/**
 * The FAQ page's web view. The screen passes the page state as kind 7 and the actions as kind 8,
 * but each in the other of the two shared lambda classes; the kinds name the job, so kind 7 of
 * [ReceiverLambda] builds the web view showing the page, and kind 8 of [DispatchLambda] gives it
 * the client that routes the page's links to the actions.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun AndroidView(factory: DispatchLambda, update: ReceiverLambda, modifier: Modifier = Modifier) =
    androidx.compose.ui.viewinterop.AndroidView(
        factory = ReceiverLambda(factory.kind, factory.target) as (Context) -> WebView,
        modifier = modifier,
        update = DispatchLambda(update.kind, update.target) as (WebView) -> Unit,
    )
