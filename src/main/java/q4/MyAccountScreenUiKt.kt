/*
 * Renders an account screen from the view state held by a ScreenComponent. MyAccountScreenUi reads
 * the component's state flow as Compose state and picks one of three branches: an error screen
 * when the state carries an error, a loading screen while loadingStatus is LOADING, and
 * ScreenContent otherwise. ScreenContent lays out a top bar, a scrollable profile card built from
 * userInfo, and a fixed card of menu actions, and sends the clicks it wires to MyAccountActions.
 * InfoRow is the label-over-value row used for the profile card's detail lines.
 */
package q4

import text.stringResource
import usage.LoadingStatus
import androidx.compose.runtime.collectAsState
import app.textfield.AppTopBar
import app.textfield.CustomCard
import app.textfield.ActionButton as PrimaryButton
import app.textfield.Separator
import app.forceupdate.ScreenComponent
import app.theme2.Dimens
import app.theme2.LocalWidgetColors as LocalCustomColors
import app.theme2.LocalWidgetShapes as LocalCustomShapes
import app.theme2.LocalWidgetTypography as LocalCustomTypography
import app.theme2.labelStyle
import q4.MenuItem
import myaccount.MyAccountActions
import myaccount.MyAccountBaseViewModel as MyAccountEvent
import myaccount.MyAccountViewModel
import myaccount.MyAccountViewState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.sp
import app.errorui.ErrorScreen
import app.errorui.LoadingScreen
import app.resources.ResourceRefs
import ui.arch.EventsEffect
import app.textfield.ui.InitialTextField as Avatar

/**
 * Builds the loaded screen from viewState alone and holds no state of its own apart from the
 * remembered scroll and top bar states, so a new viewState simply recomposes it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun ScreenContent(
    viewState: MyAccountViewState,
    actions: MyAccountActions,
    modifier: Modifier
) {
    // The top bar state is remembered, so the bar's scroll reaction survives recomposition; the
    // nestedScroll below feeds scrolling in the inner column into this behavior.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
    val scrollState = rememberScrollState()
    // navigationBarsPadding keeps the bottom actions card clear of the system navigation bar.
    Column(
        modifier = modifier
            .nestedScroll(scrollBehavior.nestedScrollConnection, null)
            .navigationBarsPadding()
            .fillMaxWidth()
    ) {
        AppTopBar(
            title = stringResource(ResourceRefs.myAccountTitle),
            scrollBehavior = scrollBehavior,
            onBack = actions::onBack
        )
        // Only the profile card scrolls; the actions card below stays at the bottom.
        Column(modifier = Modifier.weight(1f).verticalScroll(scrollState)) {
            CustomCard(
                modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.paddingLarge),
                shape = LocalCustomShapes.current.medium
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimens.paddingLarge, vertical = Dimens.paddingLarge),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Avatar(
                        text = viewState.userInfo.userData.avatarText,
                        modifier = Modifier.size(Dimens.avatarSize),
                        fontSize = 28.sp
                    )
                    // weight(1f) gives the text column only the width left after the avatar and
                    // the button, so long titles wrap instead of pushing the button out of the
                    // row.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = Dimens.paddingMedium, vertical = Dimens.paddingMedium)
                    ) {
                        Text(
                            text = viewState.userInfo.userData.title,
                            style = LocalCustomTypography.current.subtitle
                        )
                        Text(
                            text = viewState.userInfo.userData.subtitle,
                            style = LocalCustomTypography.current.bodyMedium
                        )
                    }
                    // Starts from the Material default colors and overrides all four slots;
                    // disabled content reuses onPrimary, so only the container color changes when
                    // the button is disabled.
                    PrimaryButton(
                        onClick = { actions.onCardButtonClick() },
                        text = stringResource(ResourceRefs.myAccountCardButton),
                        colors = ButtonDefaults.buttonColors().copy(
                            containerColor = LocalCustomColors.current.primary,
                            contentColor = LocalCustomColors.current.onPrimary,
                            disabledContainerColor = LocalCustomColors.current.primaryDisabled,
                            disabledContentColor = LocalCustomColors.current.onPrimary
                        )
                    )
                }
                Separator(modifier = Modifier.padding(horizontal = Dimens.paddingLarge))
                // The account number row is always shown, unlike the two optional rows below it.
                InfoRow(
                    label = stringResource(ResourceRefs.myAccountNumberLabel),
                    value = viewState.userInfo.accountNumber
                )
                // When extraInfo is null, both the separator and the row are skipped, so no
                // divider is left without a row under it.
                viewState.userInfo.userData.extraInfo?.let { extraInfo ->
                    Separator(modifier = Modifier.padding(horizontal = Dimens.paddingLarge))
                    InfoRow(
                        label = stringResource(ResourceRefs.myAccountExtraInfoLabel),
                        value = extraInfo
                    )
                }
                // Copied into a local so the null check smart-casts it to String for InfoRow.
                val additionalInfo = viewState.userInfo.userData.additionalInfo
                if (additionalInfo != null) {
                    Separator(modifier = Modifier.padding(horizontal = Dimens.paddingLarge))
                    // The extra bottom padding applies only when this row exists; if
                    // additionalInfo is null, the card ends at the previous row with its normal
                    // padding.
                    InfoRow(
                        label = stringResource(ResourceRefs.myAccountAdditionalInfoLabel),
                        value = additionalInfo,
                        modifier = Modifier.padding(bottom = Dimens.paddingSmall)
                    )
                }
            }
        }
        // Placed after the weighted scroll column, so it takes its own height at the bottom and
        // the profile card gets the rest.
        CustomCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.paddingLarge, vertical = Dimens.paddingLarge),
            shape = LocalCustomShapes.current.medium
        ) {
            MenuItem(
                title = stringResource(ResourceRefs.myAccountFirstAction),
                onClick = { actions.onFirstActionClick() }
            )
            // Receives the whole actions object and sits between the two plain menu items.
            SecurityQuestionItem(actions)
            // showDivider = false leaves no divider under the last item of the card.
            MenuItem(
                title = stringResource(ResourceRefs.myAccountSecondAction),
                onClick = { actions.onSecondActionClick() },
                showDivider = false
            )
        }
    }
}

@Composable
public fun MyAccountScreenUi(screen: ScreenComponent, modifier: Modifier) {
    // collectAsState recomposes this function on each new emission, and every read casts the value
    // to MyAccountViewState.
    val stateCollector = screen.state.collectAsState()
    val errorUiState = (stateCollector.value as MyAccountViewState).error
    val model = screen.viewModel as MyAccountViewModel
    // Error wins over loading: a state with both an error and LOADING shows the error screen, not
    // the spinner.
    if (errorUiState != null) {
        val retryAction = model::onRetry
        ErrorScreen(
            error = (stateCollector.value as MyAccountViewState).error!!,
            onRetry = retryAction,
            onBack = model::onBack
        )
    } else if ((stateCollector.value as MyAccountViewState).loadingStatus == LoadingStatus.LOADING) {
        // Only the back action is passed; the screen modifier is not.
        LoadingScreen(onBack = model::onBack)
    } else {
        // The view model is passed as the actions, so MyAccountViewModel must implement
        // MyAccountActions.
        ScreenContent(
            stateCollector.value as MyAccountViewState,
            model,
            modifier
        )
    }

    // Events are collected, but this screen does not react to any of them.
    EventsEffect(screen.events) { event ->
        event as MyAccountEvent
    }
}

/**
 * The caller's modifier comes before this padding, so it wraps outside it: with padding(bottom =
 * paddingSmall), the row ends with paddingSmall plus paddingMedium below the value.
 */
@Composable
public fun InfoRow(label: String, value: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(horizontal = Dimens.paddingLarge, vertical = Dimens.paddingMedium)
    ) {
        Text(text = label, style = LocalCustomTypography.current.labelStyle)
        Text(text = value, style = LocalCustomTypography.current.bodyMedium)
    }
}
