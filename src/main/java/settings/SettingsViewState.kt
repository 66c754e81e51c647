package settings

import biometric.BiometricState
import ui.error.UiError

/**
 * What the settings screen shows: how the device is secured (null until known) and whether
 * biometric login is on, and the error of a failed load.
 */
data class SettingsViewState(
    val biometricStatus: BiometricState? = null,
    val isBiometricEnabled: Boolean = false,
    val errorLayout: UiError? = null,
)
