/*
 * Maps the names the bundle screen uses onto the menu's state, actions and component. Properties
 * derived from MenuViewState decide whether the header image and the content block are shown.
 * MenuActions extensions forward clicks to the menu's navigation, and the callback handler and the
 * card are passed on with renamed parameters. The component extensions cast any
 * BaseScreenComponent to WidgetConfigComponent, so the screen must be given that component or the
 * first access throws ClassCastException. The component's events go to handleScreenEvent, which
 * opens deep links inside the app and web links in a custom tab.
 */
package bundle

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.renrolin.openDeeplink
import app.widgetconfig.WidgetConfigComponent
import com.dorsalin.sdk.models.RenroLinBlockCallback
import componentBase.BaseScreenComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import menu.DeeplinkClickEvent
import menu.MenuActions
import menu.MenuViewState
import menu.UrlClickEvent
import ui.arch.SharedViewModel

// The bundle screen reads the menu state and calls the menu actions under the names below.

/** The header image follows the menu's background illustration. */
internal val MenuViewState.showHeaderImage: Boolean get() = shouldShowBgIllustration

/** Whether the screen shows a content block or the banner text in its place. */
internal class ContentBlockSettings(val enabled: Boolean)

/** A content block needs a placeholder id; without one the banner text is shown instead. */
internal val MenuViewState.contentBlock: ContentBlockSettings
    get() = ContentBlockSettings(enabled = dorsalinBannerId.isNotBlank())

/**
 * Hands the uri on unchanged; the screen's deep link clicks from a content block arrive here.
 */
internal fun MenuActions.onDeeplinkActionClick(uri: String) = openDeeplink(uri)

internal fun MenuActions.onUrlActionClick(url: String) = openUrl(url)

/** The banner's button opens the services, where a service is turned off. */
internal fun MenuActions.onBundlePlaceholderClick() = openServices()

/**
 * [app.renrolin.ContentBlockCallbackHandler] under the names the screen passes: a close or a
 * missing block reports true through [onVisibilityChange], which switches to the banner.
 */
internal fun ContentBlockCallbackHandler(
    behaviourCallback: RenroLinBlockCallback?,
    onVisibilityChange: (Boolean) -> Unit,
    onDeepLink: (String) -> Unit,
    onUrl: (String) -> Unit,
) = app.renrolin.ContentBlockCallbackHandler(behaviourCallback, onVisibilityChange, onDeepLink, onUrl)

/** The banner card, whose button runs [onInfoClick]. */
@Composable
internal fun TextCard(text: PartiallyFormatedText, onInfoClick: () -> Unit, modifier: Modifier) =
    card.TextCard(text = text, onClick = onInfoClick, modifier = modifier)

// The screen is handed the menu's component (WidgetConfigComponent, menu constructor), which holds
// the menu view model's state, the view model and its events.

internal val BaseScreenComponent<*>.state: StateFlow<*> get() = (this as WidgetConfigComponent).state

/**
 * Casts the same way as state does, so it fails for any component other than
 * WidgetConfigComponent.
 */
internal val BaseScreenComponent<*>.viewModel: SharedViewModel<*, *> get() = (this as WidgetConfigComponent).viewModel

internal val BaseScreenComponent<*>.events: Flow<*> get() = (this as WidgetConfigComponent).events

/** Opens a content block's deep link in the app and its web link in a custom tab. */
internal fun handleScreenEvent(event: Any?, context: Context) {
    // The when has no else branch, so null and events of any other type match nothing and are
    // ignored.
    when (event) {
        is DeeplinkClickEvent -> openDeeplink(context, event.uri)
        is UrlClickEvent -> CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(event.url))
    }
}
