/*
 * Renders a screen that shows the current limit text from state and offers buttons to deactivate
 * it or go back. CalsaDexScreenUi reads state and the model from the screen component and picks a
 * loading, error or content view. CalsaDexContent lays out the texts and buttons and wires them to
 * the model's actions, and CalsaDexTopBar draws the header. A dialog error is shown on top of
 * whichever view is chosen, and screen events are collected for as long as the composable stays in
 * the composition.
 */
package calsadex.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.R
import app.textfield.ActionButton
import app.textfield.BackIconButton
import app.textfield.OutlinedActionButton
import app.errorui.ErrorContent
import app.errorui.LoadingContent
import composeutil.collectAsState
import app.textfield.primaryButtonColors
import app.textfield.secondaryButtonColors
import dialog.errorDialog
import dialogui.AppDialog
import usage.LoadingStatus
import roaminglimitmodel.CalsaDexActions
import roaminglimitmodel.CalsaDexEvent
import roaminglimitmodel.CalsaDexModel
import roaminglimitmodel.CalsaDexState
import app.theme2.Dimens
import app.theme2.LocalWidgetColors as LocalColors
import app.theme2.LocalWidgetTypography as LocalTypography

@Composable
internal fun CalsaDexScreenUi(
    screen: ScreenComponent<CalsaDexState, CalsaDexModel>,
    modifier: Modifier
) {
    // The delegated state is read on each access, so every branch below sees the latest collected
    // value.
    val state by collectAsState(screen.state)
    val actions = screen.model
    // Order matters: loading is tested first, so a state with LOADING status and an error still
    // shows LoadingContent; the content view appears only when status is not LOADING and error is
    // null.
    when {
        state.status == LoadingStatus.LOADING -> {
            LoadingContent()
        }

        state.error != null -> {
            // The delegated property cannot be smart-cast after the null check, hence the non-null
            // assertion.
            ErrorContent(
                error = state.error!!,
                onRetry = actions::onTryAgain
            )
        }

        else -> {
            CalsaDexContent(
                state = state,
                actions = actions,
                modifier = modifier
            )
        }
    }

    // This sits outside the when, so the dialog can overlay the loading, error or content view;
    // dismissError is expected to clear dialogError so the dialog leaves on the next state.
    if (state.dialogError != null) {
        AppDialog(
            errorDialog(state.dialogError!!) { actions.dismissError() }
        )
    }

    val events = screen.events
    // Keyed on the events object, so collection restarts only if the screen hands over a different
    // events instance.
    LaunchedEffect(events) {
        // Events are only checked for their type; this screen does not react to them.
        events.collect { event ->
            event as CalsaDexEvent
        }
    }
}

@Composable
internal fun CalsaDexContent(
    state: CalsaDexState,
    actions: CalsaDexActions,
    modifier: Modifier
) {
    Column(modifier = modifier) {
        // The top bar is outside the padded column, so its header background spans the full width.
        CalsaDexTopBar(actions = actions)

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = Dimens.screenPadding, vertical = Dimens.sectionPadding)
                .windowInsetsPadding(WindowInsets.navigationBars)
        ) {
            val headline = stringResource(R.string.vad_network_parentalControl_unblockService_title)
            Text(
                text = headline,
                color = LocalColors.current.textPrimary,
                style = LocalTypography.current.title
            )

            val body = stringResource(R.string.vad_network_parentalControl_unblockService_info1)
            Text(
                text = body,
                modifier = Modifier.padding(top = Dimens.textSpacing),
                color = LocalColors.current.textSecondary,
                style = LocalTypography.current.body
            )

            // The limit being turned off, as loaded.
            Text(
                text = stringResource(R.string.roaming_limit_current, state.limitText),
                modifier = Modifier.padding(top = Dimens.textSpacing),
                color = LocalColors.current.textPrimary,
                style = LocalTypography.current.body
            )

            // The weighted spacer takes the column's leftover height and pushes the buttons to the
            // bottom; this works because the column fills the screen.
            Spacer(modifier = Modifier.weight(1f))

            val deactivate = stringResource(R.string.roaming_limit_deactivate_button)
            ActionButton(
                onClick = actions::deactivateLimit,
                text = deactivate,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimens.screenPadding),
                colors = primaryButtonColors(),
                isLoading = state.deactivationStatus == LoadingStatus.LOADING
            )

            val operationDone = stringResource(R.string.vad_network_parentalControl_unblockService_roamingOperationDone)
            // It calls the same navigateBack action as the top bar's back button.
            OutlinedActionButton(
                onClick = actions::navigateBack,
                text = operationDone,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimens.buttonSpacing),
                colors = secondaryButtonColors()
            )
        }
    }
}

@Composable
internal fun CalsaDexTopBar(
    actions: CalsaDexActions
) {
    // Box stacks its children from the top-start corner, and later children are drawn over earlier
    // ones.
    Box(
        modifier = Modifier.background(LocalColors.current.headerBackground).fillMaxWidth()
    ) {
        BackIconButton(onClick = actions::navigateBack)

        Box(
            modifier = Modifier.padding(
                start = Dimens.sectionPadding,
                end = Dimens.sectionPadding,
                top = Dimens.topBarTopPadding,
                bottom = Dimens.sectionPadding
            )
        ) {
            // A null contentDescription marks the image as decorative for accessibility services.
            Image(
                painter = painterResource(2131230975),
                contentDescription = null
            )
        }
    }
}
