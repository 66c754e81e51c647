/*
 * Use case with no arguments that, when run, tells the authentication store the user logged out.
 */
package logout

import authstore.AuthenticationStore
import usecase.UseCase

class TriggerLogoutCase(
    private val sessionRepository: AuthenticationStore
) : UseCase<Unit, Unit>() {
    override suspend fun build(args: Unit) = build()

    private suspend fun build() {
        sessionRepository.onLogout()
    }
}
