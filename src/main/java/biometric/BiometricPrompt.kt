package biometric

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import helpers.BiometricPromptLauncher
import helpers.EnrollIntentFactory

/**
 * Shows the system biometric prompt (see [BiometricPromptLauncher]); [onFailure] is a failed match,
 * [onSystemError] a real prompt error with its description.
 */
fun showBiometricPrompt(
    activity: FragmentActivity,
    onSuccess: () -> Unit,
    onFailure: () -> Unit,
    onSystemError: (String) -> Unit,
) = BiometricPromptLauncher.show(activity, onSuccess, onFailure, onSystemError)

/**
 * The settings screen where biometrics can be enrolled (see [EnrollIntentFactory]).
 */
fun createBiometricSettingsIntent(canEnroll: Boolean): Intent = EnrollIntentFactory.createEnrollIntent(canEnroll)

/**
 * The same prompt for a failure callback that returns a value (PrivaRelEffect hands its shared
 * [app.ui.ScreenActionInvoker] here); the value is dropped.
 */
@JvmName("showBiometricPromptAnyFailure")
fun showBiometricPrompt(
    activity: FragmentActivity,
    onSuccess: () -> Unit,
    onFailure: () -> Any?,
    onSystemError: (String) -> Unit,
) = showBiometricPrompt(activity, onSuccess, { onFailure(); Unit }, onSystemError)
