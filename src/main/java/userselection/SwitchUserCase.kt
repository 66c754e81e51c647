/*
 * Switches the active user. The given id is stored as selected first, and then the in-memory
 * caches are cleared through clearAll, so no cached data stays behind from before the switch.
 */
package userselection

import authstore.AuthStorage
import inmemorycache.InMemoryCacheManager
import javax.inject.Inject
import usecase.UseCase

class SwitchUserCase @Inject constructor(
    private val userIdRepository: AuthStorage,
    private val userSwitcher: InMemoryCacheManager,
) : UseCase<SwitchUserCase.Args, Unit>() {
    override suspend fun build(args: Args) {
        userIdRepository.selectUser(args.userId)
        userSwitcher.clearAll()
    }

    data class Args(val userId: String)
}
