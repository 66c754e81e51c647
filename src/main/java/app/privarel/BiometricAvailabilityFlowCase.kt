/*
 * A use case that takes no input and returns whether the biometric source reports biometrics as
 * available.
 */
package app.privarel

import security.BiometricSource as Cipher2
import usecase.UseCase

class BiometricAvailabilityFlowCase(
    private val biometricStore: Cipher2
) : UseCase<Unit, Boolean>() {

    override suspend fun build(input: Unit): Boolean {
        return biometricStore.isBiometricAvailable()
    }
}
