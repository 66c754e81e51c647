package screen

/**
 * The biometric lock screen's view model under the name the shared callbacks take it by: they log
 * and handle its errors.
 */
typealias ScreenViewModel = app.biometriclock.BiometricLockViewModel
