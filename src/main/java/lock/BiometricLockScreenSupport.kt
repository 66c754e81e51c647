/*
 * Adapters that map the names the biometric lock screen calls onto the lock view, its view model,
 * the colour palette and the shared buttons. The buttons' ButtonColors arrive in a parameter named
 * buttonHeightMode and are passed on as colors.
 */
package lock

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.biometriclock.BiometricLockView
import app.biometriclock.BiometricLockViewModel
import app.textfield.ActionButton
import app.textfield.OutlinedActionButton
import app.theme2.ColorPalette
import ui.arch.update

// Names the biometric lock screen calls its buttons, colours and view model actions by.

internal fun ColorPalette.getColor0(): Color = content

/** The main button shows the biometric prompt. */
internal fun BiometricLockView.onAuthenticateUser() = onRetryClick()

/**
 * Cancelling the biometric prompt is handled as a click on the close button.
 */
internal fun BiometricLockView.onBiometricUnlockCanceled() = onCloseClick()

/** The prompt accepted the user: the stored tokens are unlocked. */
internal fun BiometricLockViewModel.unlockWalletAfterBiometric() = onUnlockClick()

/**
 * Copies the view state with errorDialog set to null, so the error dialog closes and the other
 * fields stay.
 */
internal fun BiometricLockViewModel.dismissMessage() = update(viewState) { copy(errorDialog = null) }

/**
 * Keeps the lock screen's positional parameter order but calls the library button with named
 * arguments.
 */
@Composable
internal fun ActionButton(onClick: () -> Unit, text: String, modifier: Modifier, buttonHeightMode: ButtonColors) =
    ActionButton(onClick = onClick, text = text, modifier = modifier, colors = buttonHeightMode)

/**
 * The same mapping as the filled button, applied to the outlined one.
 */
@Composable
internal fun OutlinedActionButton(onClick: () -> Unit, text: String, modifier: Modifier, buttonHeightMode: ButtonColors) =
    OutlinedActionButton(onClick = onClick, text = text, modifier = modifier, colors = buttonHeightMode)
