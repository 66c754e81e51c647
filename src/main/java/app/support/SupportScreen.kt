/*
 * Picks one of three views from the support component's state: progress, an error with retry, or
 * the HTML in fileContent rendered in a WebView. When nothing is loading, there is no error and
 * there is no content, nothing is drawn.
 */
package app.support

import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.errorui.ErrorContent
import app.errorui.LoadingContent
import usage.LoadingStatus

/**
 * The support tab: the support page the view model loaded, shown in a web view. The page reads the
 * phone number, app version and login from the query of its address ([SupportViewState.query]).
 */
@Composable
fun SupportScreen(screen: SupportComponent, modifier: Modifier) {
    // Collecting the state recomposes the screen on every state change, and that also reruns the
    // WebView's update block.
    val viewState by screen.state.collectAsState()
    val errorLayout = viewState.errorLayout
    val fileContent = viewState.fileContent
    // The order of the branches sets priority: LOADING beats an error, and an error beats loaded
    // content.
    when {
        // As on the FAQ screen, loading hides an error left from an earlier attempt.
        viewState.contentLoadingStatus == LoadingStatus.LOADING -> LoadingContent(modifier)
        errorLayout != null -> ErrorContent(errorLayout, modifier, onRetry = screen.viewModel::retry)
        fileContent != null -> AndroidView(
            factory = { context ->
                WebView(context).apply {
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                }
            },
            modifier = modifier.fillMaxSize().systemBarsPadding(),
            update = { webView ->
                webView.loadDataWithBaseURL(
                    "file:///android_asset/${viewState.query}",
                    fileContent,
                    "text/html",
                    "UTF-8",
                    null,
                )
            },
        )
    }
}
