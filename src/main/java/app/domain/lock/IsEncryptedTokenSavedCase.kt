/*
 * Reports whether a refresh token is stored; a null, empty or whitespace-only token counts as
 * absent.
 */
package app.domain.lock

import authstore.AuthenticationStore
import kotlin.Unit
import usecase.UseCase

class IsEncryptedTokenSavedCase(
    private val tokenStorage: AuthenticationStore,
) : UseCase<Unit, Boolean>() {
    override suspend fun build(input: Unit): Boolean {
        val refreshToken = tokenStorage.getRefreshToken()
        return !refreshToken.isNullOrBlank()
    }
}
