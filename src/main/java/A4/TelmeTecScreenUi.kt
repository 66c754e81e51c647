/*
 * Draws the limit screen in Compose from a TelmeTecScreenComponent. TelmeTecScreenUi collects the
 * component's state flow and shows a loading indicator, an error banner with retry, or
 * TelmeTecContent, and draws an error dialog whenever one is set. TelmeTecContent only reads the
 * view state and sends taps and typed input to TelmeTecActions and the view model. Two effects run
 * beside the UI: one collects screen events, and the other asks for a reload when the screen is
 * shown again after its data has loaded.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package A4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import app.kaktus.mobil.android.R
import elnolix.onLimitInput
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.telmetec.TelmeTecUIData
import app.textfield.ActionButton
import app.textfield.AppTopBar as TopBarWithBack
import dialog.showDialog
import usage.LoadingStatus
import app.roaming.result.createFromError
import elnolix.TelmeTecActions
import elnolix.TelmeTecScreenComponent
import elnolix.TelmeTecViewModel
import elnolix.TelmeTecViewState
import states.ErrorBanner
import states.LoadingIndicator
import text.resolveText
import app.theme2.LocalWidgetColors as LocalAppColors
import app.theme2.LocalWidgetTypography as LocalAppTypography
import app.theme2.Dimens.screenPadding as ScreenPadding
import app.theme2.Dimens.sectionSpacing as SectionSpacing
import usagecard.UsageCard

/**
 * Needs loaded content: it is called only when neither loading nor an error layout is active,
 * because remainingText is force-unwrapped below.
 */
@Composable
fun TelmeTecContent(
    viewState: TelmeTecViewState,
    actions: TelmeTecActions,
    modifier: Modifier
) {
    Column(modifier.background(MaterialTheme.colorScheme.background)) {
        TopBarWithBack(onBack = actions::navigateBack)
        Column(Modifier.padding(horizontal = ScreenPadding)) {
            Text(
                text = resolveText(viewState.contentData.title),
                style = LocalAppTypography.current.headline.copy(color = LocalAppColors.current.textPrimary)
            )
            Spacer(Modifier.padding(top = ScreenPadding))
            val data: TelmeTecUIData = viewState.contentData
            Text(
                text = resolveText(data.description),
                style = LocalAppTypography.current.body.copy(color = LocalAppColors.current.textSecondary)
            )
            Spacer(Modifier.padding(top = SectionSpacing))
            // Throws a NullPointerException if the loaded data has no remaining text.
            val remaining: PartiallyFormatedText = data.remainingText!!
            // The switch callback ignores the Boolean the card reports and decides from the
            // current state, so an active limit is always deactivated and an inactive one
            // activated.
            UsageCard(
                data.title,
                data.isLimitActive,
                data.limitTitle,
                remaining,
                data.limitDescription,
                data.usageTitle,
                data.usageDescription,
                { _: Boolean ->
                    if (viewState.contentData.isLimitActive) {
                        actions.deactivateLimit()
                    } else {
                        actions.activateLimit()
                    }
                },
                data.limitOptions,
                viewState.switchLoadingStatus
            )
            // The amount the limit is switched on with, or changed to by the reset button.
            OutlinedTextField(
                value = viewState.limitInput,
                onValueChange = { (actions as TelmeTecViewModel).onLimitInput(it) },
                label = { Text(stringResource(R.string.roaming_limit_amount)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine = true,
                modifier = Modifier.fillMaxWidth().padding(top = SectionSpacing)
            )
            // A weighted spacer takes the column's leftover height, so the reset button below sits
            // at the bottom.
            Spacer(Modifier.weight(1f))
            // The reset button shows only while the limit is active and usage has reached exactly
            // the cutoff value; unequal values hide it.
            if (data.isLimitActive && data.limitUsage == data.cutoffUsage) {
                val shouldShowLoading: Boolean =
                    viewState.resetLoadingStatus === LoadingStatus.LOADING
                ActionButton(
                    onClick = actions::resetLimit,
                    text = resolveText(data.resetLimitButton),
                    modifier = Modifier.fillMaxWidth().padding(bottom = ScreenPadding),
                    isLoading = shouldShowLoading
                )
            }
        }
    }
}

@Composable
fun TelmeTecScreenUi(
    screen: TelmeTecScreenComponent,
    modifier: Modifier
) {
    val state by screen.stateFlow.collectAsState()
    // Throws if the component's view model is not a TelmeTecViewModel, because the actions are
    // referenced through that type.
    val actions = screen.viewModel as TelmeTecViewModel
    // Loading is checked first, so a state that is loading and also carries an error layout still
    // shows only the indicator.
    if (state.contentLoadingStatus === LoadingStatus.LOADING) {
        LoadingIndicator()
    } else if (state.errorLayout != null) {
        // state is a delegated property, so it cannot be smart-cast after the null check and is
        // unwrapped again.
        val error = state.errorLayout!!
        ErrorBanner(error, onRetry = actions::onTryAgain)
    } else {
        TelmeTecContent(state, actions, modifier)
    }
    // The dialog sits outside the branch above, so it can appear over the content or over the
    // error banner.
    if (state.errorDialog != null) {
        val dialogError = state.errorDialog!!
        showDialog(createFromError(dialogError) { actions.dismissErrorDialog() }, null)
    }
    // Keyed on the events flow, so collection restarts only if the component hands out a different
    // flow, and it is cancelled when the screen leaves composition.
    LaunchedEffect(screen.events) {
        TelmeTecEventsEffect(screen.events).run(this)
    }
    // Back from the deactivation screen the loaded data is stale: load it again. The first showing
    // finds the load of the view model's start still running and adds none.
    LaunchedEffect(Unit) {
        // Runs once each time the screen enters composition, not on recomposition; a failed or
        // loading status triggers no reload.
        if (state.contentLoadingStatus == LoadingStatus.SUCCESS) actions.retryLoad()
    }
}
