/*
 * Immutable screen state; every field defaults to null or false, and updates replace it through
 * copy.
 */
package app.biometriclock

import biometric.BiometricState
import text.TitleText
import ui.error.UiError

data class BiometricLockViewState(
    val securityStatus: BiometricState? = null,
    val errorText: TitleText? = null,
    val errorDialog: UiError? = null,
    val isUnlockLoading: Boolean = false,
)
