package biometric

import lock.LockManager

/**
 * The name the gateway definitions register the shared [LockManager] under: the unlock state
 * kept in memory for the app's lifetime.
 */
typealias BiometricCached = LockManager
