/*
 * Shows the force-update screen as an error panel whose button calls reload on the view model. It
 * also reacts to store-open events by launching the app's store listing. ForceUpdateScreenUi
 * collects the component's state, casts it and the view model to the force-update types, and
 * listens to component.events while it stays composed.
 */
package app.forceupdate2

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.errorui.ErrorContent
import app.forceupdate.ForceUpdateActions
import app.forceupdate.ForceUpdateViewModel
import app.forceupdate.ForceUpdateViewState
import app.forceupdate.OpenStoreEvent
import app.forceupdate.ScreenComponent
import app.resources.ResourceRefs
import text.resourceText as resource
import timber.log.Timber
import ui.error.ErrorType
import ui.error.UiError

@Composable
fun ForceUpdateContent(viewState: ForceUpdateViewState, actions: ForceUpdateActions, modifier: Modifier) {
    // Title, message and button text come from resource refs. viewState is not read here.
    ErrorContent(
            error = UiError(
                    title = resource(ResourceRefs.forceUpdateTitle),
                    message = resource(ResourceRefs.forceUpdateMessage),
                    type = ErrorType.GENERIC
            ),
            modifier = modifier,
            onAction = actions::reload,
            buttonText = resource(ResourceRefs.forceUpdateButton),
            iconResourceId = 2131230916
    )
}

@Composable
fun ForceUpdateScreenUi(component: ScreenComponent, modifier: Modifier) {

    val viewState by component.state.collectAsState()
    val context = LocalContext.current

    ForceUpdateContent(
            viewState = viewState as ForceUpdateViewState,
            actions = component.viewModel as ForceUpdateViewModel,
            modifier = modifier
    )

    // Keyed on the events flow, so collection restarts if the component supplies a different flow.
    LaunchedEffect(component.events) {
        component.events.collect { event ->
            when (event) {
                is OpenStoreEvent -> {
                    val appPackageName = "com.example.mobileapp"
                    // Falls back to the web store page when the market link cannot be opened
                    try {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
                    } catch (throwable: Throwable) {
                        // Any Throwable from the market launch is logged at debug level, for
                        // example when no activity handles the market scheme. The web URL is tried
                        // after that.
                        Timber.d(throwable)
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
                    }
                }
            }
        }
    }
}
