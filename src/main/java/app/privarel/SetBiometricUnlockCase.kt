/*
 * A use case that records the user's biometric unlock choice. True enables biometric unlock in the
 * authentication store, and false records that the user declined PrivaRel.
 */
package app.privarel

import authstore.AuthenticationStore
import usecase.UseCase

class SetBiometricUnlockCase(
    private val setupRepository: AuthenticationStore
) : UseCase<SetBiometricUnlockCase.Args, Unit>() {

    data class Args(val enableBiometricUnlock: Boolean)

    override suspend fun build(input: Args) {
        if (input.enableBiometricUnlock) {
            setupRepository.setBiometricEnabled()
        } else {
            setupRepository.privaRelDeclinedByUser()
        }
    }
}
