/*
 * Refreshes usage (forcing a sync when asked) and reports whether any item is a tariff; an empty
 * list yields false.
 */
package jalvarix

import app.kaktus.store.UsageStore
import usecase.UseCase

class GetHasUserTariffCase(
    private val usageRepository: UsageStore,
) : UseCase<GetHasUserTariffCase.Args, Boolean>() {
    data class Args(
        val forceSync: Boolean = false,
    )

    override suspend fun build(input: Args): Boolean {
        return usageRepository.refreshUsage(input.forceSync).items.any { it.details.isTariff }
    }
}
