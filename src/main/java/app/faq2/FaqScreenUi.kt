/*
 * Renders the FAQ screen from a component's state flow as a loading view, an error view with
 * retry, or the web content. A side effect forwards the component's one-off events to the link
 * opener. Each recomposition re-reads the collected value, so the branch shown follows the latest
 * emission.
 */
package app.faq2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.foundation.layout.systemBarsPadding
import app.textfield.AppTopBar as TopBar
import faq.FaqActions
import faq.FaqComponent
import faq.FaqViewState
import usage.LoadingStatus
import resources.Strings
import app.errorui.ErrorContent
import app.errorui.LoadingContent
import lambdas.ComposeStrings
import app.widgetconfig.DispatchLambda
import app.widgetconfig.ReceiverLambda

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FaqScreenContent(
    viewState: FaqViewState,
    actions: FaqActions,
    modifier: Modifier,
) {
    // One fill-size modifier is reused for both the outer box and the column.
    val fillElement = Modifier.fillMaxSize()
    Box(modifier = fillElement.systemBarsPadding()) {
        Column(modifier = fillElement) {
            TopBar(title = ComposeStrings.stringResource(Strings.faqTitle), onBack = actions::onBack)
            // The web content is only shown once the FAQ content is available.
            if (viewState.fileContent != null) {
                // The caller's modifier is applied only to this inner box, not to the outer
                // layout.
                Box(modifier = modifier.systemBarsPadding()) {
                    AndroidView(factory = DispatchLambda(7, viewState), update = ReceiverLambda(8, actions))
                }
            }
        }
    }
}

@Composable
public fun FaqScreen(screen: FaqComponent, modifier: Modifier) {
    val uiState = screen.state.collectAsState()
    // Loading takes priority, so an error is only shown once loading has finished.
    if (uiState.value.loadingStatus == LoadingStatus.LOADING) {
        LoadingContent(modifier)
    } else {
        val actions = screen.actions
        if (uiState.value.error != null) {
            ErrorContent(uiState.value.error!!, onTryAgain = actions::onTryAgain)
        } else {
            FaqScreenContent(uiState.value, actions, modifier)
        }
    }
    val context = LocalContext.current
    val messages = screen.messages
    // Keyed on the messages flow, so collection restarts only when the component supplies a
    // different flow.
    LaunchedEffect(messages) {
        FaqEventsEffect(messages, context)
    }
}
