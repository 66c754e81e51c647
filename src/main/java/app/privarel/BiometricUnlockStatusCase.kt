/*
 * A use case that takes no input and returns the authentication store's answer on whether PrivaRel
 * should be offered.
 */
package app.privarel

import authstore.AuthenticationStore
import usecase.UseCase

internal class BiometricUnlockStatusCase(
    private val unlockRepository: AuthenticationStore
) : UseCase<Unit, Boolean>() {

    override suspend fun build(input: Unit): Boolean {
        return unlockRepository.shouldOfferPrivaRel()
    }
}
