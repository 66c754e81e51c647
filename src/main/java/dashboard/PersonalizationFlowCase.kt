package dashboard

import app.kaktus.mobil.feature.data.model.ui.dashboard.PersonalisationItem
import kotlinx.collections.immutable.toImmutableList
import H5.PersonalisationUiData
import app.kaktus.store.UsageStore
import usecase.UseCase

class PersonalizationFlowCase(
    private val dashboardCase: DashboardLoader,
    private val usageRepository: UsageStore,
) : UseCase<PersonalizationFlowCase.Args, PersonalisationUiData>() {
    data class Args(val forceSync: Boolean = false)

    /**
     * One-shot snapshot: personalisation items from the dashboard plus a roaming flag from
     * refreshed usage.
     */
    override suspend fun build(args: Args): PersonalisationUiData {
        /**
         * Passes args.forceSync through to this load.
         */
        val dashboardData = dashboardCase.build(DashboardLoader.Args(args.forceSync))

        val items = dashboardData.items.map(
            ::PersonalisationItem,
        ).toImmutableList()

        /**
         * Passes false: a forced dashboard load has already refreshed usage. This runs only after
         * the dashboard load returns.
         */
        val usage = usageRepository.refreshUsage(false)

        return PersonalisationUiData(
            items = items,
            isRoaming = usage.items.hasRoaming(),
        )
    }
}
