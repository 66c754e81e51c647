package app.settings

import biometric.BiometricState

/** The settings screen's state, under the package some callbacks import it from. */
typealias SettingsViewState = settings.SettingsViewState

/** The settings state with biometric login on or off ([userSettings]) and how the device is secured. */
fun SettingsViewState(userSettings: Boolean, biometricState: BiometricState?): SettingsViewState =
    settings.SettingsViewState(biometricStatus = biometricState, isBiometricEnabled = userSettings)
