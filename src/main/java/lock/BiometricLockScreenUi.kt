/*
 * Draws the biometric lock screen from a state flow and sends its button taps and biometric prompt
 * results back to the view model. BiometricLockScreenUi collects the component's state and passes
 * it, with the view model, to BiometricLockScreenContent for layout. It also listens on the
 * component's action stream for retry events that open the system biometric prompt. While the
 * state holds an error, it shows an error dialog over the screen. Prompt success calls
 * unlockWalletAfterBiometric, prompt failures call showError, and the dialog action calls
 * dismissMessage.
 */
package lock

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.FragmentActivity
import biometric.showBiometricPrompt
import app.biometriclock.BiometricLockComponent
import app.biometriclock.RetryRequested as BiometricLockEvent
import app.biometriclock.BiometricLockView
import app.biometriclock.BiometricLockViewState
import app.textfield.ActionButton
import app.textfield.OutlinedActionButton
import common.collectAsUiState
import common.outlinedButtonHeightMode
import common.secondaryButtonHeightMode
import text.stringResource
import app.roaming.result.RoamingResultFactory
import errordialog.ErrorDialog
import biometric.BiometricState
import app.resources.ResourceRefs
import app.theme2.Dimens
import app.theme2.LocalWidgetColors
import app.theme2.LocalWidgetTypography

/**
 * This must be composed inside a FragmentActivity. The local context is cast to one for the
 * biometric prompt, and any other host makes that cast throw ClassCastException.
 */
@Composable
fun BiometricLockScreenUi(screen: BiometricLockComponent, modifier: Modifier) {
    // The state is delegated, so each new value from stateFlow recomposes this function and the
    // content it draws.
    val state by screen.stateFlow.collectAsUiState()
    val viewModel = screen.viewModel

    BiometricLockScreenContent(state, viewModel, modifier)

    val context = LocalContext.current
    val activity = context as FragmentActivity

    // Shows the biometric prompt whenever the screen requests it
    LaunchedEffect(screen.actions) {
        // Because the effect is keyed on the actions flow, collection survives recomposition and
        // restarts only when a different flow instance is passed. It is cancelled when the screen
        // leaves composition. Events other than RetryRequested are ignored.
        screen.actions.collect { intent ->
            if (intent is BiometricLockEvent) {
                // Plain failures pass a fixed argument to showError, while system errors forward
                // the description string the prompt supplies to the same method.
                val errorHandler =
                    { viewModel.showError("") }
                val systemErrorHandler =
                    { desc: String ->
                        viewModel.showError(desc)
                    }
                showBiometricPrompt(
                    activity = activity,
                    onSuccess = { viewModel.unlockWalletAfterBiometric() },
                    onFailure = errorHandler,
                    onSystemError = systemErrorHandler,
                )
            }
        }
    }

    // The dialog stays on screen for as long as state.errorDialog is non-null, and its action
    // calls dismissMessage on the view model.
    state.errorDialog?.let { dialog ->
        ErrorDialog(RoamingResultFactory.createFromError(
            error = dialog,
            actionInvoker = { viewModel.dismissMessage() }
        ), null)
    }
}

/**
 * This layout holds no state of its own: it reads a state snapshot and routes taps to the
 * BiometricLockView callbacks. It stacks the image, then the title and description, then the
 * button group.
 */
@Composable
fun BiometricLockScreenContent(
    viewState: BiometricLockViewState,
    actions: BiometricLockView,
    modifier: Modifier
) {
    val colors = LocalWidgetColors.current
    val typography = LocalWidgetTypography.current

    Column(
        modifier = modifier
            .background(color = colors.background, shape = RectangleShape)
            .safeDrawingPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the image all the vertical space the two lower columns leave over, and
        // FillHeight scales it to that height, so the image is what shrinks on short screens.
        Image(
            painter = painterResource(id = 2131230921),
            contentDescription = null,
            modifier = Modifier
                .padding(Dimens.iconPadding)
                .statusBarsPadding()
                .align(Alignment.CenterHorizontally).weight(1f),
            contentScale = ContentScale.FillHeight,
        )

        Column(
            modifier = Modifier
                .padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.sectionSpacing),
            verticalArrangement = Arrangement.spacedBy(Dimens.sectionSpacing),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(ResourceRefs.biometricLockTitle),
                style = typography.heading2,
                color = colors.getColor0(),
                textAlign = TextAlign.Start
            )
            Text(
                text = stringResource(ResourceRefs.biometricLockDescription),
                style = typography.bodyLarge,
                color = colors.getColor0()
            )
        }

        // The primary button label follows the lock type. BIOMETRIC_SECURED gets the biometric
        // unlock text, PIN_SECURED gets the system unlock text, and any other status falls to the
        // else branch.
        val kind =  when (viewState.securityStatus) {
            BiometricState.BIOMETRIC_SECURED -> stringResource(ResourceRefs.biometricLockUnlockBiometric)
            BiometricState.PIN_SECURED -> stringResource(ResourceRefs.biometricLockUnlockSystem)
            else -> ""
        }

        Column(
            modifier = Modifier
                .padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.sectionSpacing),
            verticalArrangement = Arrangement.spacedBy(Dimens.buttonSpacing),
            horizontalAlignment = Alignment.Start
        ) {
            // This button shows its loading look while isUnlockLoading is true, and a tap calls
            // onAuthenticateUser.
            ActionButton(
                onClick = actions::onAuthenticateUser,
                text = kind,
                isLoading = viewState.isUnlockLoading,
                modifier = Modifier.fillMaxWidth()
            )
            // "Use another method" goes to the sign-in and keeps the stored session; "Sign out"
            // ends it.
            ActionButton(
                onClick = actions::onBiometricUnlockCanceled,
                text = stringResource(ResourceRefs.biometricLockSecondaryAction),
                modifier = Modifier.fillMaxWidth(),
                buttonHeightMode = secondaryButtonHeightMode()
            )
            // The outlined style sets the sign-out action apart from the two filled buttons above
            // it. All three buttons fill the column's width.
            OutlinedActionButton(
                onClick = actions::onLogoutClick,
                text = stringResource(ResourceRefs.biometricLockOutlinedAction),
                modifier = Modifier.fillMaxWidth(),
                buttonHeightMode = outlinedButtonHeightMode()
            )
        }
    }
}
