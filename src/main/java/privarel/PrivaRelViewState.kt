/*
 * Holds the immutable state of the biometric unlock screen: loading and button statuses, the
 * current BiometricState, an optional error layout, dialog and inline text, and back button
 * visibility. The defaults describe an idle, not secured screen. The view model changes this state
 * only by making copies.
 */
package privarel

import ui.error.UiError
import usage.LoadingStatus
import biometric.BiometricState

data class PrivaRelViewState(
    val loadingStatus: LoadingStatus = LoadingStatus.IDLE,
    val securityStatus: BiometricState = BiometricState.NOT_SECURED,
    val errorLayout: UiError? = null,
    val errorDialog: UiError? = null,
    val biometricErrorText: String? = null,
    val showBackButton: Boolean = false,
    val enableBiometricButtonState: LoadingStatus = LoadingStatus.IDLE,
    val declineBiometricButtonState: LoadingStatus = LoadingStatus.IDLE
)
{
    /**
     * The mask bits follow field order from 1 up to 128. For example, mask 254 sets every bit
     * except 1, so the result is state with only loadingStatus taken from the argument. Non-null
     * fields use !!, so passing null for one of them with its bit clear throws
     * NullPointerException. The nullable error fields and biometricErrorText accept null, which
     * clears them.
     */
    companion object {
        /**
         * The copy the shared callbacks call in its compiled form: each set bit of [mask] keeps
         * the field of [state] at that position, a clear bit takes the value passed for it.
         */
        fun copy(
            state: PrivaRelViewState,
            loadingStatus: LoadingStatus?,
            securityStatus: BiometricState?,
            errorLayout: UiError?,
            errorDialog: UiError?,
            biometricErrorText: String?,
            showBackButton: Boolean,
            enableBiometricButtonState: LoadingStatus?,
            declineBiometricButtonState: LoadingStatus?,
            mask: Int,
        ): PrivaRelViewState = PrivaRelViewState(
            loadingStatus = if (mask and 1 != 0) state.loadingStatus else loadingStatus!!,
            securityStatus = if (mask and 2 != 0) state.securityStatus else securityStatus!!,
            errorLayout = if (mask and 4 != 0) state.errorLayout else errorLayout,
            errorDialog = if (mask and 8 != 0) state.errorDialog else errorDialog,
            biometricErrorText = if (mask and 16 != 0) state.biometricErrorText else biometricErrorText,
            showBackButton = if (mask and 32 != 0) state.showBackButton else showBackButton,
            enableBiometricButtonState = if (mask and 64 != 0) state.enableBiometricButtonState else enableBiometricButtonState!!,
            declineBiometricButtonState = if (mask and 128 != 0) state.declineBiometricButtonState else declineBiometricButtonState!!,
        )
    }
}
