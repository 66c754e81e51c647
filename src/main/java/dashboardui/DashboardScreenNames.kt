/*
 * Maps the names the dashboard screen calls onto the members that actually hold them: extension
 * getters read view state and model fields, view callbacks forward to other DashboardView methods,
 * and local functions wrap the event effect, the pull-to-refresh content and the content block
 * handler. Every mapping is a one-line forward with no state of its own, so changing a target here
 * changes what the screen does without touching the screen. The getters read their target on every
 * access and cache nothing.
 */
package dashboardui

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.dashboard.DashboardActions
import app.dashboard.DashboardView
import app.dashboard.DashboardViewModel
import app.dashboard.DashboardViewState
import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardSpecialUsageGroup
import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardUiData
import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardUserInfo
import app.kaktus.mobil.feature.data.model.ui.user.UserData
import com.dorsalin.sdk.models.RenroLinBlockCallback
import com.dorsalin.sdk.view.RenroLinBlockPlaceholderView
import kotlinx.coroutines.CoroutineScope
import usage.UsageType

// The dashboard screen reads its state and calls its view model by these names.

/** The content block placeholder shown on the dashboard is the banner's id. */
internal val DashboardViewState.placeholderId: String get() = dorsalinBannerId

/**
 * Read on every access, so the notification badge follows the latest DashboardUiData.
 */
internal val DashboardUiData.hasNewNotifications: Boolean get() = hasUnseenNotifications

/**
 * Returns the model's own dashboardUserInfo object as it is.
 */
internal val DashboardUiData.userInfo: DashboardUserInfo get() = dashboardUserInfo

/**
 * No type is declared, so the property takes the type of the group's items.
 */
internal val DashboardSpecialUsageGroup.usageItems get() = items

/**
 * The initials are firstLetter exactly as the user data stores it; nothing is derived here.
 */
internal val UserData.initials: String get() = firstLetter

/**
 * displayName is passed through unchanged.
 */
internal val UserData.name: String get() = displayName

/** Pull to refresh loads the data again, forcing a sync. */
internal fun DashboardView.onRefresh() = onClose()

/** A content block's deep link goes back to the view model, which sends it to the screen. */
internal fun DashboardView.onDeeplinkActionClick(uri: String) = onSearch(uri)

/**
 * Plain links go through onOpenLink, next to deep links, which go through onSearch above.
 */
internal fun DashboardView.onUrlActionClick(url: String) = onOpenLink(url)

/** The selected user's name opens the user picker. */
internal fun DashboardView.onSelectedUserClick() = onShowAllBundles()

/**
 * The settings entry is reached through onOpenSettings.
 */
internal fun DashboardView.navigateToDashboardSettings() = onOpenSettings()

// The bell opens the notification inbox: the view model's onDismiss is the one call that reaches the
// tab navigator's openPushNotifications (onOpenNotifications opens roaming in the menu tab).
internal fun DashboardView.navigateToNotifications() = onDismiss()

/** A SMS usage type opens the SMS screen, as a SMS bundle does in the view model. */
internal fun DashboardView.onOpenSms() = (this as DashboardActions).onOpenSms()

/** The view's onPullToRefresh records the granted notification permission. */
internal fun DashboardView.onNotificationPermissionGranted() = onPullToRefresh()

/**
 * A denial (or a denial the system asks to explain) changes nothing: the state already holds false
 * since the permission check was asked for.
 */
internal fun DashboardView.onNotificationPermissionDeniedDenied() = Unit

/**
 * The component hands out the view model's scope as its events; the events themselves are the
 * view model's [DashboardViewModel.uiEventSource].
 */
@Suppress("UNUSED_PARAMETER")
internal suspend fun handleDashboardEvents(
    events: CoroutineScope,
    context: Context,
    viewModel: DashboardViewModel,
    permissionLauncher: ActivityResultLauncher<String>,
) = DashboardEventsEffect(viewModel.uiEventSource, context, viewModel, permissionLauncher)

/** The pull-to-refresh box's content: the dashboard list. */
@Composable
internal fun BoxScope.ScreenContentLambda(
    state: DashboardViewState,
    callback: DashboardView,
    dorsalinCallback: RenroLinBlockCallback,
    dorsalinPlaceholder: RenroLinBlockPlaceholderView,
    dorsalinContentAppeared: MutableState<Boolean>,
) = PullToRefreshContent(state, callback, dorsalinCallback, dorsalinPlaceholder, dorsalinContentAppeared).invoke(this)

/**
 * The dashboard builds its content block handler with these names: [setDorsalinContentAppeared]
 * is told to hide the block, as onClose is.
 */
internal fun ContentBlockCallbackHandler(
    parentCallback: RenroLinBlockCallback?,
    setDorsalinContentAppeared: (Boolean) -> Unit,
    onDeepLinkAction: (String) -> Unit,
    onLinkAction: (String) -> Unit,
) = app.renrolin.ContentBlockCallbackHandler(parentCallback, setDorsalinContentAppeared, onDeepLinkAction, onLinkAction)

/*
 * dispatchAction names the usage types by the screen each one opens: data usage, voice, SMS,
 * roaming, and a reload for a type the app does not know.
 */

internal val UsageType.Companion.OPEN_USAGE: UsageType get() = UsageType.DATA

/**
 * Each name is a companion getter that returns an existing UsageType, so in a when it matches
 * exactly that constant.
 */
internal val UsageType.Companion.OPEN_CONTRACTS: UsageType get() = UsageType.VOICE

/**
 * DISMISS and SMS are one value; a branch on either catches both.
 */
internal val UsageType.Companion.DISMISS: UsageType get() = UsageType.SMS

/**
 * OPEN_NOTIFICATIONS is DATA_ROAMING itself.
 */
internal val UsageType.Companion.OPEN_NOTIFICATIONS: UsageType get() = UsageType.DATA_ROAMING

/**
 * TRY_AGAIN is UNKNOWN, so any type the app cannot map lands on this branch.
 */
internal val UsageType.Companion.TRY_AGAIN: UsageType get() = UsageType.UNKNOWN
