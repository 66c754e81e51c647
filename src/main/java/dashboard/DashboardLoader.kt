package dashboard

import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardUiData
import app.kaktus.store.AccountStore
import app.kaktus.store.CreditStore
import app.kaktus.store.LinkAccountRepository
import app.kaktus.store.OcpStatusStore
import app.kaktus.store.UsageStore
import app.notification.usecase.HasUnseenPushNotificationsCase
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import usecase.UseCase

/**
 * One load of the dashboard data. A forced sync first fetches again, side by side, everything the
 * dashboard reads from the server; the inbox is checked for unseen messages; the data is then the
 * first value of [dashboardCase].
 */
class DashboardLoader(
    private val dashboardCase: GetDashboardUiDataFlowCase,
    private val accountStore: AccountStore,
    private val creditStore: CreditStore,
    private val usageStore: UsageStore,
    private val ocpStatusStore: OcpStatusStore,
    private val linkAccountRepository: LinkAccountRepository,
    private val hasUnseenCase: HasUnseenPushNotificationsCase,
) : UseCase<DashboardLoader.Args, DashboardUiData>() {

    data class Args(val forceSync: Boolean = false)

    override suspend fun build(args: Args): DashboardUiData {
        if (args.forceSync) {
            coroutineScope {
                launch { accountStore.refreshAccount(true) }
                launch { creditStore.getCredit(true) }
                launch { usageStore.refreshUsage(true) }
                launch { ocpStatusStore.getOcpStatus(true) }
                launch { linkAccountRepository.syncLinkedState(true) }
            }
        }
        // The inbox is checked on each load; the case stores the unseen flag, which the dashboard
        // data follows (the bell's badge). A failed fetch leaves the flag as it was.
        hasUnseenCase.build(HasUnseenPushNotificationsCase.Args(args.forceSync))
        return dashboardCase.build(Unit).first()
    }
}
