/*
 * Builds a flow of dashboard UI states. It first requires a named contract for the user's own
 * contact record, then folds a stream of partial loaders from DashboardBuildCoroutine into
 * successive complete states. Each emitted loader is invoked, and a later result without a header
 * inherits the previous header. The null seed and repeated states are dropped. After each
 * emission, child jobs of the current coroutine are cancelled.
 */
package dashboard

import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardUiData
import authstore.AuthStorage
import contact.ContactLookup
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.job
import kotlinx.coroutines.supervisorScope
import app.kaktus.store.AccountStore
import app.kaktus.store.ConfigHolder
import app.kaktus.store.CreditStore
import app.kaktus.store.DeviceRegistrationRepository
import app.kaktus.store.LinkAccountRepository
import repository.OcpStatusStore
import app.kaktus.store.OrderingMapLoader
import app.kaktus.store.PushNotificationsSource
import app.kaktus.store.UsageStore
import usecase.UseCase

@Suppress("LongParameterList")
class DashboardUiDataFlowCase(
    private val dashboardRepository: UsageStore,
    private val accountRepository: OcpStatusStore,
    private val valuesRepository: CreditStore,
    private val itemsRepository: OrderingMapLoader,
    private val msisdnRepository: PushNotificationsSource,
    private val adsRepository: AccountStore,
    private val cacheRepository: AuthStorage,
    private val configRepository: LinkAccountRepository,
    private val userInfoRepository: ContactLookup,
    private val personalisationRepository: DeviceRegistrationRepository,
    private val flowRepository: ConfigHolder,
) : UseCase<Unit, Flow<DashboardUiData>>() {
    init {
        Ae.k_2.i(common.IndexedLambda(2))
    }

    override fun build(args: Unit): Flow<DashboardUiData> =
        flow {
            // Takes the first contract whose personal data has a name. If the lookup fails, yields
            // no contracts, or none has a name, the flow completes without emitting anything.
            val header =
                userInfoRepository.self().getOrNull()
                    ?.contracts
                    ?.firstNotNullOfOrNull {
                        it.personalData?.name?.let { name ->
                            DashboardHeader(name.name, name.surname)
                        }
                    }
                    ?: return@flow

            // Under a supervisor scope, a failing child job does not cancel the scope or its
            // sibling jobs.
            supervisorScope {
                val dashboardPartialFlow: Flow<suspend () -> DashboardUiData> =
                    DashboardBuildCoroutine(this@DashboardUiDataFlowCase).run { build() }

                dashboardPartialFlow
                    .scan<(suspend () -> DashboardUiData), DashboardUiData?>(null) { prev, mapper ->
                        if (prev != null) {
                            val mapped = mapper()
                            // Example: if the previous state has header Anna Novak and the new
                            // result has a null header, the emitted state carries Anna Novak. A
                            // non-null new header replaces it.
                            mapped.copy(header = mapped.header ?: prev.header)
                        } else {
                            mapper()
                        }
                    }
                    .filterNotNull()
                    .distinctUntilChanged()
                    .onEach {
                        emit(it)
                        // Cancels every child job of the current coroutine's job after each
                        // emitted state.
                        coroutineContext.job.children.forEach(Job::cancel)
                    }
                    .collect()
            }
        }
}
