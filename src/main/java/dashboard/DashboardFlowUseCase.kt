/*
 * Combines the dashboard UI data flow with a roaming flag derived from usage updates into one
 * personalisation UI stream. Each dashboard emission has its items wrapped as PersonalisationItem,
 * and the latest roaming value is attached.
 */
package dashboard

import app.kaktus.mobil.feature.data.model.ui.dashboard.PersonalisationItem
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import H5.PersonalisationUiData
import app.kaktus.store.UsageStore
import usecase.FlowUseCase
import dashboard.GetDashboardUiDataFlowCase as DashboardUiDataFlowCase

class DashboardFlowUseCase(
    private val dashboardCase: DashboardUiDataFlowCase,
    private val usageRepository: UsageStore,
) : FlowUseCase<Unit, PersonalisationUiData>() {
    override fun build(args: Unit): Flow<PersonalisationUiData> {
        val dashboardFlow = dashboardCase.build(args)
        val roamingFlow = RoamingFlow(usageRepository.usageFlow())

        // combine waits until both flows have emitted once. After that it rebuilds the model
        // whenever either side changes, reusing the other side's latest value. So a new usage
        // update re-maps the last dashboard items.
        return combine(dashboardFlow, roamingFlow) { data, isRoaming ->
            PersonalisationUiData(
                items = data.items.map(::PersonalisationItem)
                    .toImmutableList(),
                isRoaming = isRoaming,
            )
        }
    }
}
