/*
 * Screen actions of the verification code screen, which its view model implements.
 */
package app.solnera.ui

interface SolneRaVerificationCallbacks {
    fun onBackClicked()

    fun onDismissError()

    fun onChangeNumberClicked()

    fun onOtpChanged(otp: String)

    fun onVerifyOtp()

    fun onResendOtp()
}
