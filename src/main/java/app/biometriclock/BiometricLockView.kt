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
}
