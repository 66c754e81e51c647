/*
 * Actions the biometric unlock screen can trigger: back, cancel, settings, enabling or declining
 * biometrics, and loading and error display.
 */
package privarel

interface PrivaRelView {

    fun onBackClicked()

    fun onCancelClicked()

    fun onSettingsClicked()

    fun onEnableBiometricClicked()

    fun onEnableBiometricCancelled()

    fun showLoading()

    fun showEnableButtonLoading()

    fun showBiometricError(errorMessage: String)

    fun clearBiometricError()

    fun dismissErrorDialog()
}
