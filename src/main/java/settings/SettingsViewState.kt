package settings

import biometric.BiometricState

/**
 * What the settings screen shows: how the device is secured (null until known) and whether
 * biometric login is on.
 */
data class SettingsViewState(
    val biometricStatus: BiometricState? = null,
    val isBiometricEnabled: Boolean = false,
)
