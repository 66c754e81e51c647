/*
 * Renders the dashboard screen. DashboardScreen collects the component's UI state and shows one of
 * three things: an error layout, a loading banner, or DashboardContent. DashboardContent draws a
 * decorative header background, the user header, and pull-to-refresh around ScreenContentLambda.
 * It also hands that content a Dorsalin placeholder and a callback handler; the handler records
 * whether block content has appeared and forwards deep-link and URL taps to the view model. A
 * LaunchedEffect passes one-off events to handleDashboardEvents, and UsageType.dispatchAction
 * turns usage types into DashboardView calls.
 */
package dashboardui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.kaktus.mobil.R
import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardUserInfo
import com.dorsalin.sdk.Dorsalin
import com.dorsalin.sdk.models.RenroLinBlockPlaceholderConfiguration
import app.dashboard.DashboardComponent
import app.dashboard.DashboardView
import app.dashboard.DashboardViewState
import app.errorui.ErrorBanner
import app.errorui.ErrorContent
import app.renrolin.ContentBlockCallbackHandler
import permissions.rememberPermissions
import app.theme2.Dimens
import app.theme2.LocalWidgetColors
import app.theme2.LocalWidgetTypography
import app.theme2.initialsStyle
import app.theme2.userNameStyle
import usage.LoadingStatus
import usage.UsageType

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DashboardContent(
    viewState: DashboardViewState,
    actions: DashboardView,
    modifier: Modifier = Modifier,
) {
    // Screen height in dp caps the background box at half the screen, so an 800dp-tall screen
    // gives a background at most 400dp high.
    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp.toFloat()
    val context = LocalContext.current
    // Keyed only on context, so the placeholder is fetched with the placeholderId seen at first
    // composition and reused on later recompositions. It may be null, which is why
    // behaviourCallback is read with a safe call below.
    val dorsalinPlaceholder = remember(context) {
        Dorsalin.getRenroLinBlocksPlaceholder(
            viewState.placeholderId,
            context,
            RenroLinBlockPlaceholderConfiguration(true)
        )
    }
    // This one state object is written by the callback handler and read by ScreenContentLambda, so
    // a change made by the handler reaches the content that reads it.
    val dorsalinContentAppeared = remember { mutableStateOf(false) }
    // Remembered with no keys, so the handler is built once, with the placeholder's callback and
    // the action references bound at that first composition.
    val dorsalinCallback = remember {
        ContentBlockCallbackHandler(
            parentCallback = dorsalinPlaceholder?.behaviourCallback,
            setDorsalinContentAppeared = { dorsalinContentAppeared.value = it },
            onDeepLinkAction = actions::onDeeplinkActionClick,
            onLinkAction = actions::onUrlActionClick
        )
    }
    // Children of a Box stack in order, so the Column is drawn over the background box and
    // overlaps its top.
    Box(modifier = modifier) {
        Box(modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = (screenHeight / 2f).dp)
            .background(LocalWidgetColors.current.color23)) {
            // Decorative image with no content description, bottom-aligned and scaled with Fit so
            // it keeps its aspect ratio inside the capped box.
            Image(
                painter = painterResource(R.drawable.widget_background),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
                contentScale = ContentScale.Fit
            )
        }
        Column {
            val userInfo = viewState.contentData
            // hasNewNotifications only controls the badge on the bell button in the header.
            UserInfoSection(userInfo.hasNewNotifications, userInfo.userInfo, actions, Modifier.fillMaxWidth())
            val dashboardSync = rememberPullToRefreshState()
            // The refresh indicator shows only for REFRESHING; a pull calls actions.onRefresh, and
            // the view model is expected to move the status back for the indicator to stop.
            PullToRefreshBox(
                isRefreshing = viewState.contentLoadingStatus == LoadingStatus.REFRESHING,
                onRefresh = actions::onRefresh,
                modifier = Modifier,
                state = dashboardSync
            ) {
                ScreenContentLambda(
                    state = viewState,
                    callback = actions,
                    dorsalinCallback = dorsalinCallback,
                    dorsalinPlaceholder = dorsalinPlaceholder,
                    dorsalinContentAppeared = dorsalinContentAppeared
                )
            }
        }
    }
}

@Composable
fun DashboardScreen(screen: DashboardComponent, modifier: Modifier) {
    // collectAsState recomposes the screen each time the component emits a new UI state.
    val state by screen.uiState.collectAsState()
    val context: Context = LocalContext.current

    // The first callback runs on grant and the second on denial. The launcher is passed to the
    // event handler so an event can trigger the request.
    val permissionLauncher = rememberPermissions(
        { screen.viewModel.onNotificationPermissionGranted() },
        { screen.viewModel.onNotificationPermissionDeniedDenied() },
    )

    // A non-null errorLayout wins over any loading status. ErrorContent returns Unit, so the elvis
    // branch runs only when errorLayout is null.
    state.errorLayout?.let { errorLayout ->
        ErrorContent(
            layout = errorLayout,
            onAction = { screen.viewModel.onRetry() },
        )
    } ?: run {
        // Every status other than LOADING, REFRESHING included, renders the full content, so
        // pull-to-refresh keeps the old content visible.
        if (state.contentLoadingStatus == LoadingStatus.LOADING) {
            ErrorBanner(Modifier.background(LocalWidgetColors.current.color9))
        } else {
            DashboardContent(
                viewState = state,
                actions = screen.viewModel,
                modifier = modifier
            )
        }
    }
    val events = screen.events
    // Keyed on the events object, so collection restarts only if the component supplies a
    // different one, and is cancelled when the screen leaves composition.
    LaunchedEffect(events) {
        handleDashboardEvents(events, context, screen.viewModel, permissionLauncher)
    }
    // Once the dashboard is shown, the notification permission is checked (and asked for while
    // it is unknown); the view model sends that request at most once.
    LaunchedEffect(screen.viewModel) {
        screen.viewModel.onShowDetails()
    }
}

@Composable
fun UserInfoSection(
    hasNewNotifications: Boolean,
    dashboardUserInfo: DashboardUserInfo,
    actions: DashboardView,
    modifier: Modifier = Modifier
) {
    // The top status-bar inset is converted from pixels to dp through the current density. It is
    // then added to Dimens.topPadding, so a 24dp inset pushes the header 24dp lower.
    val statusBars = WindowInsets.statusBars
    val statusBarHeight = with(LocalDensity.current) { statusBars.getTop(this).toDp() }
    Row(
        modifier = modifier
            .padding(horizontal = Dimens.horizontalPadding)
            .padding(top = Dimens.topPadding)
            .padding(top = statusBarHeight),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Weight with fill=false lets this group shrink when space is short, leaving room for the
        // right-hand buttons, without stretching past its content.
        Row(
            modifier = Modifier.weight(1f, fill = false),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Avatar icon with the user's initials drawn on top of it
            Box(modifier = Modifier.size(Dimens.avatarSize), contentAlignment = Alignment.Center) {
                Icon(
                    painter = painterResource(R.drawable.widget_selected_user),
                    contentDescription = null,
                    modifier = Modifier.size(Dimens.avatarSize),
                    tint = LocalWidgetColors.current.iconTint
                )
                Text(
                    text = dashboardUserInfo.selectedUser.initials,
                    color = LocalWidgetColors.current.textOnIcon,
                    style = LocalWidgetTypography.current.initialsStyle
                )
            }
            Spacer(modifier = Modifier.width(Dimens.spacing))
            // Only the name and its trailing icon respond to taps; the avatar does not call
            // onSelectedUserClick.
            Row(
                modifier = Modifier.clickable { actions.onSelectedUserClick() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weight lets the name give up space first, so a long name is cut to one
                // ellipsized line and the icon after it stays visible.
                Text(
                    text = dashboardUserInfo.selectedUser.name,
                    modifier = Modifier.weight(1f, fill = false),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalWidgetTypography.current.userNameStyle
                )
                Icon(
                    painter = painterResource(R.drawable.widget_icon_bell),
                    contentDescription = null,
                    modifier = Modifier.width(Dimens.iconSize),
                    tint = Color.Green
                )
            }
        }

        // Matching the avatar's height keeps the two buttons vertically centred with the avatar
        // row.
        Row(
            modifier = Modifier.height(Dimens.avatarSize),
            horizontalArrangement = Arrangement.spacedBy(Dimens.spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(
                onClick = actions::navigateToDashboardSettings,
                modifier = Modifier.size(Dimens.iconSize)
            ) {
                // The settings icon, not the avatar drawn at the start of the header.
                Icon(
                    painter = painterResource(R.drawable.ic_menu_settings),
                    contentDescription = stringResource(R.string.menu_item_settings)
                )
            }
            IconButton(
                onClick = actions::navigateToNotifications,
                modifier = Modifier.size(Dimens.iconSize)
            ) {
                // Read here because the semantics lambda is not composable and cannot call
                // stringResource itself.
                val unseenLabel = stringResource(R.string.dashboard_unseen_notifications)
                // The badge exists only while hasNewNotifications is true, so screen readers hear
                // the unseen label only in that case.
                BadgedBox(badge = { if (hasNewNotifications) Badge(Modifier.semantics { contentDescription = unseenLabel }) }) {
                    Icon(painter = painterResource(R.drawable.widget_icon_bell), contentDescription = stringResource(R.string.notifications_title))
                }
            }
        }
    }
}

/**
 * Maps a usage type to a single DashboardView call; any value not listed falls to else and does
 * nothing.
 */
fun UsageType.dispatchAction(actions: DashboardView) {
    when (this) {
        UsageType.DISMISS -> actions.onOpenSms()
        UsageType.OPEN_USAGE -> actions.onOpenUsage()
        UsageType.OPEN_CONTRACTS -> actions.onOpenContracts()
        UsageType.TRY_AGAIN -> actions.onTryAgain()
        UsageType.OPEN_NOTIFICATIONS -> actions.onOpenNotifications()
        else -> Unit
    }
}
