/*
 * Builds a stream of dashboard screen states by merging many repository flows taken from r.
 * Related sources are first joined into a Pair or Triple by three small combiners, so the final
 * combine takes exactly five flows: active usage items, credit with OCP status, the advice step,
 * personalization and user info. Whenever any source emits after all five have emitted once,
 * DashboardUiDataCombiner rebuilds the whole DashboardUiData from the latest values.
 */
package dashboard

import app.kaktus.mobil.feature.data.model.ui.dashboard.CreditInfoBox
import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardAdsBanner
import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardSpecialUsageGroup
import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardUiData
import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardUsageBundleGroup
import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardUsageBundlePlaceholder
import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardUsageGroupPlaceholder
import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardUsageTypedGroup
import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardUserInfo
import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardRechargeBenefitOffer
import app.kaktus.mobil.network.rest.dto.common.ProductOfferingTypeDto
import app.kaktus.mobil.network.rest.dto.common.UsageItemDto
import app.kaktus.mobil.network.rest.dto.response.AccountValuesResponseDto
import app.kaktus.mobil.network.rest.dto.response.CreditResponseDto
import app.kaktus.mobil.network.rest.dto.response.LinkedMsisdnResponseDto
import app.kaktus.mobil.network.rest.dto.response.OcpStatusAllResponse
import app.kaktus.mobil.network.rest.dto.response.UsageItemResponseDto
import app.platform.AppConfig as AdvertisementConfigResponseDto
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import predicates.UsageItemPredicate
import usage.UsageType

/**
 * Owns no state besides r. Every flow used is fetched from r each time invoke runs.
 */
internal class DashboardBuildCoroutine(private val r: GetDashboardUiDataFlowCase) {

    /**
     * Suspends in emitAll for as long as the combined flow runs, so the caller's collector
     * receives every rebuilt state in order. Each source flow is requested on every call.
     */
    suspend fun FlowCollector<DashboardUiData>.invoke() {
        with(r) {
            val valuesFlow = valuesRepository.getValues()
            val msisdnFlow = authStorage.getMsisdn()
            val linkedMsisdnFlow = userInfoRepository.getUserInfo()
            // combine emits nothing until values, msisdn and linked user info have each emitted at
            // least once.
            val userInfoFlow = combine(
                valuesFlow,
                msisdnFlow,
                linkedMsisdnFlow,
                UserInfoFlowCombiner()::combine
            )
            val positionsFlow = positionsRepository.getPositions()
            val roamingFlow = cacheRepository.getFlow()
            val personalizationFlow = combine(
                positionsFlow,
                roamingFlow,
                configRepository.getConfig(),
                PersonalizationFlowCombiner()::combine
            )
            val creditFlow = creditRepository.getCredit()
            // Pairs credit with OCP status so the final combine stays within its five-flow
            // overload.
            val moneyInfoFlow = combine(
                creditFlow,
                accountRepository.getOcpStatus(),
                MoneyInfoFlowCombiner()::combine
            )
            // Despite its name, this wrapper keeps items by their productOffering.active flag, not
            // by roaming.
            val roamingItemsFlow = RoamingFilteredUsageFlow(dashboardRepository.getUsage())
            val adviceFlow = flowRepository.store.getStep()
            // Here `this` is r, the receiver of with. The inner class also captures the enclosing
            // DashboardBuildCoroutine.
            val build_ = DashboardUiDataCombiner(this)
            emitAll(
                combine(
                    roamingItemsFlow,
                    moneyInfoFlow,
                    adviceFlow,
                    personalizationFlow,
                    userInfoFlow,
                    build_::combine
                )
            )
        }
    }

    /**
     * A cold Flow: each collect starts a new collection of source and passes every value through
     * the filter.
     */
    internal class RoamingFilteredUsageFlow(private val source: Flow<UsageItemResponseDto>) :
        Flow<UsageItemResponseDto> {
        override suspend fun collect(collector: FlowCollector<UsageItemResponseDto>) {
            return source.collect(
                FilteredUsageCollector(collector)
            )
        }

        private class FilteredUsageCollector(private val downstream: FlowCollector<UsageItemResponseDto>) :
            FlowCollector<UsageItemResponseDto> {
            /**
             * An emission with no active items still goes downstream, as a DTO with an empty list,
             * so the dashboard is rebuilt rather than skipped.
             */
            override suspend fun emit(value: UsageItemResponseDto) {
                val items_ =
                    value.items.filter { item -> item.productOffering.active }
                downstream.emit(
                    UsageItemResponseDto(
                        items_
                    )
                )
            }
        }
    }

    /**
     * Only bundles both values. It does no checks or transformation.
     */
    internal class MoneyInfoFlowCombiner {
        suspend fun combine(
            credit: CreditResponseDto,
            ocpStatus: OcpStatusAllResponse
        ): Pair<CreditResponseDto, OcpStatusAllResponse> {
            return Pair(credit, ocpStatus)
        }
    }

    /**
     * Bundles positions, the roaming flag and the ad config so they count as one input of the
     * final combine.
     */
    internal class PersonalizationFlowCombiner {
        suspend fun combine(
            positions: Map<String, Int>,
            roamingEnabled: Boolean,
            adsConfig: AdvertisementConfigResponseDto
        ): Triple<Map<String, Int>, Boolean, AdvertisementConfigResponseDto> {
            return Triple(positions, roamingEnabled, adsConfig)
        }
    }

    /**
     * msisdn stays nullable here. It becomes an empty string only in DashboardUiDataCombiner.
     */
    internal class UserInfoFlowCombiner {
        suspend fun combine(
            values: AccountValuesResponseDto,
            msisdn: String?,
            linkedMsisdn: LinkedMsisdnResponseDto
        ): Triple<AccountValuesResponseDto, String?, LinkedMsisdnResponseDto> {
            return Triple(values, msisdn, linkedMsisdn)
        }
    }

    private inner class DashboardUiDataCombiner(private val r: GetDashboardUiDataFlowCase) {

        /**
         * Runs on every emission of the final combine, so all groups, placeholders and offers are
         * rebuilt from the latest five inputs.
         */
        suspend fun combine(
            usageDto: UsageItemResponseDto,
            moneyInfo: Pair<CreditResponseDto, OcpStatusAllResponse>,
            showDashboardAds: Boolean,
            personalization: Triple<Map<String, Int>, Boolean, AdvertisementConfigResponseDto>,
            linkedMsisdn: Triple<AccountValuesResponseDto, String?, LinkedMsisdnResponseDto>
        ): DashboardUiData {
            // Highest-priority item of every category, a category's only item included
            val roamingItemsUnion: List<UsageItemDto?> =
                usageDto.items.asSequence()
                    .filter(UsageItemPredicate(1))
                    .sortedWith(UsageItemPriorityComparator())
                    .groupBy { usageItem -> usageItem.category }
                    .map { entry ->
                        if (entry.value.size > 0) {
                            // sortedWith is stable and groupBy keeps order, so this is the highest
                            // priority. For priorities 3, 7 and 5 in one category, the order
                            // becomes 7, 5, 3 and the item with 7 is kept.
                            entry.value.first()
                        } else {
                            // groupBy makes no empty category, so no null is dropped below.
                            null
                        }
                    }
            val roamingItems = roamingItemsUnion.filterNotNull().toList()
            val adsPositions = personalization.first
            val roamingEnabled = personalization.second
            val info_ = CreditInfoBox.create(
                moneyInfo.first,
                adsPositions
            )
            // A fresh HashMap copy of adsPositions is passed, so changes made to it inside
            // createBundleGroups do not reach the adsPositions used below.
            val bundle = DashboardUsageBundleGroup.createBundleGroups(
                usageDto,
                HashMap<String?, Int>(adsPositions),
                roamingItems,
                moneyInfo.second
            )
            // DATA_ROAMING packages are dropped unless roaming is enabled. A group whose packages
            // are all removed is still kept, with an empty list.
            val bundlePackage_ = bundle.map { group ->
                val packages = group.packages.filter { item ->
                    roamingEnabled || item.type != UsageType.DATA_ROAMING
                }
                DashboardUsageBundleGroup.withPackages(group, packages.toImmutableList())
            }
            // The check is on groups, not packages. One group with every package filtered out
            // still counts as non-empty, so no placeholder is made.
            val bundlePackages_ =
                if (bundlePackage_.isEmpty()) {
                    // If positions have no "BUNDLE" key, orderKey falls back to Integer.MAX_VALUE.
                    DashboardUsageBundlePlaceholder(
                        orderKey = adsPositions["BUNDLE"]
                            ?: Integer.MAX_VALUE,
                        itemKey = "BUNDLE"
                    )
                } else {
                    null
                }
            val group = DashboardUsageTypedGroup.createGroups(usageDto, adsPositions, roamingItems)
            val special = DashboardSpecialUsageGroup.create(usageDto, adsPositions)
            // Gets its own ArrayList copy of the filtered bundle groups.
            val placeholder = DashboardUsageGroupPlaceholder.createPlaceholders(
                group,
                ArrayList(bundlePackage_),
                adsPositions
            )
            // The recharge offer is shown only while no item already carries the benefit
            val recharge =
                if (usageDto.items.any { usageItem ->
                        usageItem.productOffering.types.contains(ProductOfferingTypeDto.RECHARGING_BENEFIT)
                    }) null
                else DashboardRechargeBenefitOffer(
                    orderKey = adsPositions["recharging_benefit"]
                        ?: Integer.MAX_VALUE
                )
            // The value read here is the main line's contact id, not a phone number, and a missing
            // id becomes an empty string before it reaches DashboardUserInfo.create.
            val msisdn_ = r.authStorage.getMainUserId().orEmpty()
            // The Triple fields are passed out of order: linked user info (third), then account
            // values (first). A null msisdn (second) becomes an empty string.
            val userInfo_ = DashboardUserInfo.create(
                linkedMsisdn.third, linkedMsisdn.first, msisdn_,
                UserInfoLoader(r), linkedMsisdn.second.orEmpty()
            )
            // Placeholders of type DATA_ROAMING are removed here whatever the roaming flag is. The
            // advice step's value is passed as the ads-visibility flag.
            val dashboardUiData = DashboardUiData.create(
                info_,
                userInfo_,
                bundlePackage_,
                bundlePackages_,
                group,
                special,
                placeholder.filter { item ->
                    item.type != UsageType.DATA_ROAMING
                },
                recharge,
                DashboardAdsBanner.create(adsPositions),
                showDashboardAds,
                personalization.third,
                null
            )
            return dashboardUiData
        }
    }

    internal class UsageItemPriorityComparator : Comparator<UsageItemDto> {

        override fun compare(first: UsageItemDto, second: UsageItemDto): Int {
            // The arguments are swapped to sort in descending order. compare(priority 3, priority
            // 7) returns a positive value, so the item with 7 sorts first.
            return compareValues(second.priority, first.priority)
        }

    }

    /**
     * An object of a suspend function type. Calling it fetches details for the captured msisdn and
     * ignores the scope.
     */
    internal class PrimaryUserInfoFetch(private val r: GetDashboardUiDataFlowCase, private val msisdn: String) :
        suspend (CoroutineScope) -> String {
        override suspend fun invoke(scope: CoroutineScope): String {
            return r.userDetailsRepository.fetch(msisdn)
        }
    }

    /**
     * Does the same as PrimaryUserInfoFetch: one userDetailsRepository.fetch for the captured
     * msisdn, with the scope unused.
     */
    internal class SecondaryUserInfoFetch(private val r: GetDashboardUiDataFlowCase, private val msisdn: String) :
        suspend (CoroutineScope) -> String {
        override suspend fun invoke(scope: CoroutineScope): String {
            return r.userDetailsRepository.fetch(msisdn)
        }
    }

}
