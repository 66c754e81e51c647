/*
 * A use case that reports how the device is secured, checking biometrics before PIN. If both hold
 * it returns BIOMETRIC_SECURED, and isPinSecured is then never called; if neither holds it returns
 * NOT_SECURED.
 */
package app.privarel

import biometric.BiometricState
import security.BiometricSource as Cipher2
import usecase.UseCase

class SecurityStateFlowCase(
    private val biometricStore: Cipher2,
) : UseCase<Unit, BiometricState>() {

    override suspend fun build(input: Unit): BiometricState {
        return when {
            biometricStore.isBiometricSecured() -> BiometricState.BIOMETRIC_SECURED
            biometricStore.isPinSecured() -> BiometricState.PIN_SECURED
            else -> BiometricState.NOT_SECURED
        }
    }
}
