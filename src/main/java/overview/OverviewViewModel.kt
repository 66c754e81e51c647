package overview

/** The biometric lock screen, under the name the shared deactivation callbacks log its errors by. */
typealias OverviewViewModel = app.biometriclock.BiometricLockViewModel
