/*
 * Builds dashboard bundle cards from a usage response. Each product offering with more than one
 * non-value-added usage item becomes one DashboardUsageBundleGroup. createBundleGroups first
 * indexes offerings by id, then groups the usage items. For each group it derives a billing or
 * renewal label from the first item, converts and sorts the items, and picks a payment warning
 * from the offering flags and the OCP status. Groups come out in the order their offering first
 * appears in the response.
 */
package app.kaktus.mobil.feature.data.model.ui.dashboard

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.common.UsageBundleWarning
import app.kaktus.mobil.feature.data.model.ui.packages.PackageExpirationIcon
import app.kaktus.mobil.network.rest.dto.common.UsageItemDto
import app.kaktus.mobil.network.rest.dto.response.OcpStatusAllResponse
import app.kaktus.mobil.network.rest.dto.response.OcpStatusDto
import app.kaktus.mobil.network.rest.dto.response.UsageItemResponseDto
import H5.UsageItemComparator
import formatting.DatePattern
import localization.createInstantFormatter
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.serialization.Serializable
import ordersummary.PaymentMethod
import resources.Strings
import text.TitleText as DText
import text.toText as toDText
import resources.formatStringResource

/**
 * Serializable dashboard card for one multi-package offering; orderKey defaults to the largest
 * possible Int when no sorting key is known.
 */
@Serializable
data class DashboardUsageBundleGroup(
    val productInstanceId: String = "",
    override val orderKey: Int = Int.MAX_VALUE,
    override val itemKey: String,
    val title: DText,
    val renewalDate: PartiallyFormatedText?,
    val renewalIcon: PackageExpirationIcon?,
    val packages: ImmutableList<UsageItem>,
    val bundleWarning: UsageBundleWarning,
    val isTariff: Boolean
) : DashboardItem() {

    companion object {

        /**
         * An empty tariff bundle keyed "BUNDLE", with no title text, renewal data, packages or
         * warning.
         */
        private val placeholder = DashboardUsageBundleGroup(
            productInstanceId = "",
            orderKey = Int.MAX_VALUE,
            itemKey = "BUNDLE",
            title = "".toDText(),
            renewalDate = null,
            renewalIcon = null,
            packages = persistentListOf(),
            bundleWarning = UsageBundleWarning.NONE,
            isTariff = true
        )

        fun createBundleGroups(
            usage: UsageItemResponseDto,
            sortingKeys: Map<String?, Int>,
            inUsePackages: List<UsageItemDto>,
            ocpStatus: OcpStatusAllResponse?
        ): ArrayList<DashboardUsageBundleGroup> {
            // Maps every offering id, value-added ones included, to the first offering seen with
            // that id; the title and the warning flags below are read from this offering rather
            // than from the group's own items.
            val areUsagesMoreValueAdded =
                usage.usage.map { it.productOffering }.groupBy { it.id }
                    .mapValues { it.value.firstOrNull() }
            // Value-added items are dropped and the rest are grouped by offering id in order of
            // first appearance; single-item groups are discarded, so three items of offering A and
            // one of B yield only A's card, holding three packages.
            return usage.usage.filter { !it.productOffering.isValueAdded }.groupBy {
                it  .productOffering.id
            }.filter { it.value.size > 1 }.map { (groupId, packagesForTheGroup) ->

                val packageWithRenewal = packagesForTheGroup.firstOrNull()
                // Only the group's first item decides the label; the result is a label and icon
                // pair, or null when no date applies.
                val renewalDate = packageWithRenewal?.let {
                    // A prepaid offering with a billing date wins and gets the billing label with
                    // the reload icon, even if it also has a renewal date.
                    when {
                        (it.productOffering.isPrepaid && it.productOffering.billingDate != null) -> {
                            val formatter =
                                it.productOffering.billingDate.createInstantFormatter(DatePattern.YEAR_NUM_MONTH_DAY)
                            val partiallyFormattedText = PartiallyFormatedText(
                                formatStringResource(Strings.billingDateLabel, formatter),
                                persistentListOf(formatter)
                            )
                            partiallyFormattedText to PackageExpirationIcon.RELOAD
                        }

                        // Otherwise any renewal date gives the renewal label with the calendar
                        // icon; the same formatter is passed into the string and also kept as the
                        // text's only argument.
                        it.productOffering.renewalDate != null -> {
                            val formatter =
                                it.productOffering.renewalDate.createInstantFormatter(DatePattern.YEAR_NUM_MONTH_DAY)
                            val partiallyFormattedText = PartiallyFormatedText(
                                formatStringResource(Strings.renewalDateLabel, formatter),
                                persistentListOf(formatter)
                            )
                            partiallyFormattedText to PackageExpirationIcon.CALENDAR
                        }

                        else -> {
                            null
                        }
                    }
                }

                // Missing ids fall back to empty strings; the sort key is looked up by
                // productOfferingId rather than by the grouping id, and an absent key gives
                // Int.MAX_VALUE. Items found in inUsePackages are flagged as roaming, and all
                // items are shown with monochrome icons.
                DashboardUsageBundleGroup(
                    itemKey = packagesForTheGroup.firstOrNull()?.productOffering?.productOfferingId ?: "",
                    productInstanceId = groupId ?: "",
                    orderKey = sortingKeys[packagesForTheGroup.firstOrNull()?.productOffering?.productOfferingId]
                        ?: Int.MAX_VALUE,
                    title = areUsagesMoreValueAdded[groupId]?.productOfferingName?.toDText()
                        ?: "".toDText(),
                    renewalDate = renewalDate?.first,
                    renewalIcon = renewalDate?.second,
                    packages = packagesForTheGroup.map { packageForGroup ->
                        UsageItem.fromDto(
                            itemDto = packageForGroup,
                            monochromeIcon = true,
                            isRoaming = packageForGroup in inUsePackages
                        )
                    }.sortedWith(UsageItemComparator()).toImmutableList(),
                    bundleWarning = when {
                        // Warnings apply only to offerings that are both prepaid and tariff; a
                        // null OCP response gives the not-loaded warning.
                        areUsagesMoreValueAdded[groupId]?.isPrepaid == true && areUsagesMoreValueAdded[groupId]?.isTariff == true && ocpStatus == null -> UsageBundleWarning.PAYMENT_INFO_NOT_LOADED
                        // A response whose status is null counts as ACTIVE, so only an explicit
                        // non-active status reaches the payment method check.
                        areUsagesMoreValueAdded[groupId]?.isPrepaid == true && areUsagesMoreValueAdded[groupId]?.isTariff == true &&
                                (ocpStatus?.status ?: OcpStatusDto.ACTIVE) != OcpStatusDto.ACTIVE -> {
                            // An offering that accepts CREDIT gets no warning; otherwise the card
                            // reports missing payment info.
                            if (areUsagesMoreValueAdded[groupId]?.paymentMethods?.contains(PaymentMethod.CREDIT) == true)
                                UsageBundleWarning.NONE else UsageBundleWarning.MISSING_PAYMENT_INFO
                        }

                        else -> UsageBundleWarning.NONE
                    },
                    isTariff = packagesForTheGroup.firstOrNull()?.productOffering?.isTariff ?: false
                )
            }.toCollection(ArrayList())
        }
    }
}
