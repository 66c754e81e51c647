package privarel

import ui.error.UiError
import usage.LoadingStatus
import biometric.BiometricState

/**
 * Defaults describe a device not yet secured with nothing loading and no errors shown.
 */
data class PrivaRelViewState(
    val loadingStatus: LoadingStatus = LoadingStatus.IDLE,
    val securityStatus: BiometricState = BiometricState.NOT_SECURED,
    val errorLayout: UiError? = null,
    val errorDialog: UiError? = null,
    val biometricErrorText: String? = null,
    val showBackButton: Boolean = false,
    val enableBiometricButtonState: LoadingStatus = LoadingStatus.IDLE,
    val declineBiometricButtonState: LoadingStatus = LoadingStatus.IDLE
)
