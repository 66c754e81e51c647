package helpers

import androidx.biometric.BiometricPrompt
import timber.log.Timber

/**
 * Passes prompt results to the given lambdas. User dismissals are dropped, so errorAction only
 * receives real errors.
 */
class BiometricCallback(
    val errorAction: (String) -> Unit,
    val failedAction: () -> Unit,
    val succeededAction: () -> Unit
) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        Timber.w("Biometric error code: $errorCode message: $errString")

        when (errorCode) {
            13 -> {
                // negative button pressed
                // no action
            }

            10 -> {
                // user cancelled by pressing back, app switch etc
                // no action
            }

            else -> {
                // only lockout (7) and higher error codes are reported
                if (errorCode >= 7) {
                    // Codes below 7, other than 10 and 13, are only logged and never reach the
                    // caller.
                    errorAction(errString.toString())
                }
            }
        }
    }

    override fun onAuthenticationFailed() {
        failedAction()
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        succeededAction()
    }
}
