package app.biometriclock

/**
 * Screen callbacks the biometric lock UI invokes on its view model.
 */
interface BiometricLockView {
    fun showError(err: String)

    fun onUnlockClick()

    fun onRetryClick()

    fun onCloseClick()

    fun onBackPressed()

    /** "Sign out": ends the stored session instead of unlocking it. */
    fun onLogoutClick()
}
