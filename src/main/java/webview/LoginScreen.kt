/*
 * Shows the login screen as either an error view with retry or a WebView driven by LoginViewState.
 * The screen's state flow is collected into Compose. Events are collected in a LaunchedEffect, and
 * a LogoutEvent clears and flushes all WebView cookies.
 */
package webview

import android.webkit.CookieManager
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.errorui.ErrorContent
import app.feature.login.LogoutEvent
import app.feature.login.LoginActions
import app.feature.login.LoginViewModel
import app.feature.login.LoginViewState
import login.ScreenComponent
import app.theme2.LocalWidgetColors

@Composable
fun WebViewContent(
    state: LoginViewState,
    actions: LoginActions,
    modifier: Modifier,
) {
    Box(modifier = modifier.statusBarsPadding()) {
        // The factory is remembered, so one WebView is created while this content stays composed.
        // The update block runs on each recomposition and installs a new AppWebViewClient holding
        // the current state.
        AndroidView(
            factory = remember { WebViewFactory() },
            update = { webView ->
                webView.webViewClient = AppWebViewClient(state, actions)
                val authUrl = state.loginConfiguration?.authUrl
                if (authUrl != null && webView.url == null) {
                    webView.loadUrl(authUrl)
                }
            },
        )

        if (state.isWebViewLoading || state.isLoadingData) {
            LinearProgressIndicator(
                modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().navigationBarsPadding(),
                color = LocalWidgetColors.current.color31,
                trackColor = LocalWidgetColors.current.color9
            )
        }
    }
}

@Composable
fun LoginScreen(screen: ScreenComponent, modifier: Modifier) {
    val state by screen.state.collectAsState()
    // The cast throws if the screen holds another view model type.
    val viewModel = screen.viewModel as LoginViewModel

    when {
        // While errorLayout is set, the WebView content leaves composition, so once errorLayout is
        // cleared the factory builds a fresh WebView.
        state.errorLayout != null -> {
            ErrorContent(
                error = state.errorLayout!!,
                onRetry = viewModel::onRefreshPage
            )
        }

        else -> {
            WebViewContent(
                state = state,
                actions = viewModel,
                modifier = modifier
            )
        }
    }

    LaunchedEffect(screen.events) {
        screen.events.collect { event ->
            if (event is LogoutEvent) {
                CookieManager.getInstance().removeAllCookies(null)
                CookieManager.getInstance().flush()
            }
        }
    }
}
