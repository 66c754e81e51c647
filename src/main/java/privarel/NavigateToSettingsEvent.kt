/*
 * Screen event asking to open settings, carrying whether biometric hardware is supported.
 */
package privarel

data class NavigateToSettingsEvent(
    val isBiometricHWSupported: Boolean
) : PrivaRelEvent()
