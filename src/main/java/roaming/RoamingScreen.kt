/*
 * Draws the roaming screen from the component's state. The top bar with its back action always
 * shows. Below it comes an error with retry, a full loading view or the content in a
 * pull-to-refresh box.
 */
package roaming

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.errorui.ErrorContent
import app.errorui.LoadingContent
import app.kaktus.mobil.android.R
import app.roaming.screen.RoamingPullToRefreshContent
import app.textfield.AppTopBar
import usage.LoadingStatus

/** The menu's roaming entry: the roaming switch, its packages and the data limit. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RoamingScreen(feature: RoamingComponent, modifier: Modifier) {
    // Collected as Compose state, so each new state the view model publishes recomposes the
    // screen.
    val state by feature.state.collectAsState()
    val actions = feature.actions
    val error = state.error
    Column(modifier = modifier) {
        AppTopBar(title = stringResource(R.string.roaming), onBack = actions::onCloseClick)
        when {
            // An error wins over any loading status, so a failed refresh shows the error and its
            // retry instead of the content.
            error != null -> ErrorContent(error, onRetry = actions::onRetry)
            // LOADING replaces the content, while REFRESHING falls through to the box and only
            // turns its indicator on over the content.
            state.loadingStatus == LoadingStatus.LOADING -> LoadingContent()
            // As the tariff overview's box: a pull loads the roaming data afresh, e.g. a package just bought.
            else -> PullToRefreshBox(
                isRefreshing = state.loadingStatus == LoadingStatus.REFRESHING,
                onRefresh = actions::onRefresh,
                modifier = Modifier.fillMaxSize(),
                content = RoamingPullToRefreshContent(feature.handler, state),
            )
        }
    }
}
