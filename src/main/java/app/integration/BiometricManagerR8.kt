package app.integration

import androidx.biometric.BiometricManager

/** The name [PlatformSecurityImpl] uses for [BiometricManager.canAuthenticate]. */
internal fun BiometricManager.check(authenticators: Int): Int = canAuthenticate(authenticators)
