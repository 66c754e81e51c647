package privarel

import biometric.BiometricState

/**
 * Sent when the user leaves the screen with the back button.
 */
data object Child : PrivaRelEvent()

/**
 * Carries how the device is secured, after each security check.
 */
data class OnBiometricStateResultChangedEvent(val state: BiometricState) : PrivaRelEvent()

/**
 * Asks the screen to show the system biometric prompt.
 */
data object ShowBiometricPrompt : PrivaRelEvent()
