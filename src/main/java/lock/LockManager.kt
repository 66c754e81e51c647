/*
 * Holds two session flags that both start false and change only through update, which always
 * writes both.
 */
package lock

/**
 * Whether the session is unlocked in this process, and whether a sign-in (rather than unlocking the
 * stored tokens) opened it. Sign-in and the biometric unlock set it.
 */
class LockManager {
    var isUnlocked: Boolean = false
        private set

    var isFromSignIn: Boolean = false
        private set

    fun update(isUnlocked: Boolean, isFromSignIn: Boolean) {
        this.isUnlocked = isUnlocked
        this.isFromSignIn = isFromSignIn
    }
}
