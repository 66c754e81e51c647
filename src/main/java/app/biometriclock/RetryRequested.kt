package app.biometriclock

/**
 * Asks the screen to show the biometric prompt again.
 */
data object RetryRequested : BiometricLockComponentBase()
