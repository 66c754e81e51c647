package dashboard

import app.kaktus.mobil.feature.data.model.ui.dashboard.CreditInfoBox
import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardAdsBanner
import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardSpecialUsageGroup
import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardUiData
import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardUsageBundleGroup
import app.kaktus.mobil.feature.data.model.ui.dashboard.UsageItem
import app.kaktus.mobil.network.rest.dto.response.CreditResponseDto
import app.kaktus.mobil.network.rest.dto.response.OcpStatusAllResponse
import app.kaktus.mobil.network.rest.dto.response.UsageItemResponseDto
import app.kaktus.mobil.persistence.database.AppDatabase
import app.kaktus.store.AccountStore
import app.kaktus.store.ConfigHolder
import app.kaktus.store.CreditStore
import app.kaktus.store.DeviceRegistrationRepository
import app.kaktus.store.LinkAccountRepository
import app.kaktus.store.OcpStatusStore
import app.kaktus.store.OrderingMapFlow
import app.kaktus.store.PushNotificationsSource
import app.kaktus.store.UsageStore
import app.persistence.lastseen.LastSeenNotificationPersistence
import app.platform.AppConfig
import app.platform.ContactLookup
import authstore.AuthStorage
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import usecase.FlowUseCase
import userselection.findName

/**
 * The dashboard data as it changes: [DashboardBuildCoroutine] combines usage, credit, payment
 * agreement status, account values, linked lines, the personalised order, the data roaming
 * choice, the app config and the unseen notifications flag into one [DashboardUiData] per change.
 */
@Suppress("LongParameterList")
class GetDashboardUiDataFlowCase(
    val dashboardRepository: UsageStore,
    val accountRepository: OcpStatusStore,
    val creditRepository: CreditStore,
    val valuesRepository: AccountStore,
    val userInfoRepository: LinkAccountRepository,
    val positionsRepository: AppDatabase,
    val cacheRepository: PushNotificationsSource,
    val configRepository: ConfigHolder,
    val flowRepository: DeviceRegistrationRepository,
    val authStorage: AuthStorage,
    val userDetailsRepository: ContactLookup,
) : FlowUseCase<Unit, DashboardUiData>() {

    override fun build(args: Unit): Flow<DashboardUiData> = flow {
        DashboardBuildCoroutine(this@GetDashboardUiDataFlowCase).run { invoke() }
    }
}

/*
 * The sources under the names the builder reads them by.
 */

internal fun UsageStore.getUsage(): Flow<UsageItemResponseDto> = usageFlow()

internal fun OcpStatusStore.getOcpStatus(): Flow<OcpStatusAllResponse> = getOcpStatusFlow()

internal fun CreditStore.getCredit(): Flow<CreditResponseDto> = observeCredit()

internal fun AccountStore.getValues() = accountFlow()

internal fun LinkAccountRepository.getUserInfo() = linkedMsisdnFlow()

/** The personalised order of the dashboard items, key to position, as it is saved. */
internal fun AppDatabase.getPositions(): Flow<Map<String, Int>> = OrderingMapFlow(sortingDao.observeItems())

/** Whether data roaming packages show in their bundle; on until the user turns it off. */
internal fun PushNotificationsSource.getFlow(): Flow<Boolean> = getShowDataRoamInBundleFlow().map { it ?: true }

/** The app config as last received; it carries the dashboard banner. */
internal fun ConfigHolder.getConfig(): Flow<AppConfig> = flowOf(config.appConfig)

internal val DeviceRegistrationRepository.store: LastSeenNotificationPersistence get() = settingsStore

internal fun LastSeenNotificationPersistence.getStep(): Flow<Boolean> = hasUnseenNotifications()

/** The selected line, as it changes. */
internal fun AuthStorage.getMsisdn(): Flow<String?> = selectedUserIdFlow

/** The name the phone's contacts give [msisdn], empty when there is none. */
internal suspend fun ContactLookup.fetch(msisdn: String): String = findName(msisdn).orEmpty()

/**
 * The contact name of each user of the dashboard's user info, looked up the same way for the
 * main user and the linked ones.
 */
internal class UserInfoLoader(private val r: GetDashboardUiDataFlowCase) : (String, Boolean) -> String? {
    override fun invoke(msisdn: String, isMainUser: Boolean): String? = runBlocking {
        r.userDetailsRepository.findName(msisdn)
    }
}

/*
 * The dashboard items' factories under the names the builder calls them by.
 */

internal fun CreditInfoBox.Companion.create(dto: CreditResponseDto, sortingKeys: Map<String, Int>) =
    fromResponse(dto, sortingKeys)

internal fun DashboardSpecialUsageGroup.Companion.create(usage: UsageItemResponseDto, sortingKeys: Map<String, Int>) =
    fromUsage(usage, sortingKeys)

internal fun DashboardAdsBanner.Companion.create(sortingKeys: Map<String, Int>) = fromSortingKeys(sortingKeys)

/** [group] with [packages] in place of its own. */
internal fun DashboardUsageBundleGroup.Companion.withPackages(
    group: DashboardUsageBundleGroup,
    packages: ImmutableList<UsageItem>,
) = group.copy(packages = packages)
