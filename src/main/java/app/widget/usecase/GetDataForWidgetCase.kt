/*
 * Builds what a widget shows by loading the widget's stored request from the database by id,
 * fetching usage and/or balance for that request's user, and shaping the result into WidgetData. A
 * combined request yields a list of slots, laid out by one of two methods chosen by Flavor. A
 * typed request yields a medium layout with the balance plus one usage item. A single-type request
 * yields a small layout with one item. HTTP 401 and 403 errors are rethrown with localized
 * messages, and every update time is formatted with the ICU pattern "Md Hm".
 */
package app.widget.usecase

import android.icu.text.DateFormat
import app.flavor.Flavor
import formatting.ProductTextFormatter
import app.kaktus.mobil.feature.data.model.ui.product.ProductCharacteristics
import app.kaktus.mobil.network.rest.dto.common.UsageItemDto
import app.kaktus.mobil.network.rest.dto.response.UsageItemResponseDto
import app.kaktus.mobil.network.rest.result.NetworkError
import app.kaktus.store.PushNotificationRetrier as LivePacketRefresher
import app.kaktus.store.AppDatabaseHolder as UsageDao
import app.kaktus.store.SafeRequestHandler as WidgetBalanceStore
import app.resources.ResourceRefs
import app.sms.SortComparator
import text.TextBuilder
import usage.UsageType
import usecase.UseCase
import app.widget.data.CreditInfoWidgetUiDataItem
import app.widget.data.BraleTorUiData
import app.widget.data.MediumWidgetUiData
import app.widget.data.SmallWidgetUiData
import app.widget.data.UsageWidgetUiDataItem
import app.widget.data.WidgetData
import app.widget.data.WidgetUiDataItem
import app.widget.request.CombinedWidgetRequest
import app.widget.request.RequestType
import app.widget.request.SingleTypeWidgetRequest
import app.widget.request.TypedWidgetRequest
import app.widget.request.widgetDao
import co.touchlab.kermit.Logger
import java.util.Date
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.datetime.Instant
import kotlinx.datetime.toJavaInstant

internal class GetDataForWidgetCase(
    private val usageRepository: LivePacketRefresher,
    private val creditRepository: WidgetBalanceStore,
    private val usageApi: UsageDao,
    private val resources: ProductTextFormatter,
    private val displayMode: Flavor
) : UseCase<GetDataForWidgetCase.Args, WidgetData>() {

    data class Args(
        val widgetId: String
    )

    private val logger = Logger.withTag("GetDataForWidgetCase")

    override suspend fun build(args: Args): WidgetData {
        return try {
            // getBy may return null for an unknown widget id, which ends in the internal-error
            // branch below.
            val state = usageApi.database.widgetDao().getBy(args.widgetId)
            when (state) {
                is CombinedWidgetRequest -> {
                    // Kaktus uses the layout where credit info only fills a slot left free; Mobil
                    // always puts credit info in the fourth slot.
                    when (displayMode) {
                        Flavor.Kaktus -> handleDataSuccess(state)
                        Flavor.Mobil -> handleAlternativeSuccess(state)
                    }
                }
                is TypedWidgetRequest -> handleTypedCase(state)
                is SingleTypeWidgetRequest -> handleSingleTypeCase(state)
                null -> throw IllegalStateException(resources.format(ResourceRefs.ERROR_INTERNAL).toString())
            }
        } catch (error: NetworkError.HttpError) {
            logger.w("network error", error)
            // 401 and 403 are rethrown with a localized message but the same code; any other code
            // rethrows the original error.
            when (error.code) {
                401 -> throw NetworkError.HttpError(resources.format(ResourceRefs.ERROR_UNAUTHORIZED), error.code)
                403 -> throw NetworkError.HttpError(resources.format(ResourceRefs.ERROR_INTERNAL), error.code)
                else -> throw error
            }
        }
    }

    private suspend fun handleDataSuccess(state: CombinedWidgetRequest): WidgetData {
        val usageResult = usageRepository.fetchSafe(state.userId)
        // At most seven items survive, one per group, before they are mapped to UI items.
        val pickedItems = pickCheapestItems(usageResult.data)
        val hasAllNetItem = pickedItems.any { it.product.isAllNet }
        // Only the first four after sorting are kept, so sort order decides which items can reach
        // a slot, and each find below takes the first match.
        val alternativeDataItems = UsageWidgetUiDataItem.fromResponse(UsageItemResponseDto(pickedItems))
            .sortedWith(SortComparator())
            .take(4)
            .toMutableList()

        // Matched items are removed from the mutable list so a later slot cannot show the same
        // item again.
        val dataItem = alternativeDataItems.find { it.type == UsageType.DATA }?.also {
            alternativeDataItems.remove(it)
        } ?: UsageWidgetUiDataItem.empty(UsageType.DATA)

        // VOICE, SMS and VOICE_SMS items qualify here only when isAllNet is set; otherwise an
        // empty VOICE placeholder is used.
        val usageItem = alternativeDataItems.find { dataUsageItem ->
            val usageType = dataUsageItem.type
            (usageType == UsageType.VOICE || usageType == UsageType.SMS || usageType == UsageType.VOICE_SMS) && dataUsageItem.isAllNet
        }?.also {
            alternativeDataItems.remove(it)
        } ?: UsageWidgetUiDataItem.empty(UsageType.VOICE)

        val balanceResult = creditRepository.fetchPage(state.userId)
        val creditInfoWidgetUiDataItem = CreditInfoWidgetUiDataItem.fromResponse(balanceResult.data)

        // Takes whatever item remains first. When nothing remains, this slot is dropped if
        // usageItem already covers SMS. For example, an empty VOICE placeholder in usageItem leads
        // to an empty SMS placeholder here.
        val smsItem = alternativeDataItems.firstOrNull()?.also {
            alternativeDataItems.remove(it)
        } ?: when (usageItem.type) {
            UsageType.SMS, UsageType.VOICE_SMS -> null
            else -> {
                UsageWidgetUiDataItem.empty(UsageType.SMS)
            }
        }

        // The credit info fills the last slot unless another usage item is shown there
        val thirdItem = if (!hasAllNetItem || smsItem != null) {
            // hasAllNetItem is read from the DTO products, not from the UI items. When the list is
            // already empty, both branches end in the credit info.
            alternativeDataItems.find { it.type == UsageType.DATA_ROAMING } ?: alternativeDataItems.firstOrNull()
                ?: creditInfoWidgetUiDataItem
        } else {
            creditInfoWidgetUiDataItem
        }
        // Only the balance timestamp, in epoch milliseconds, is shown here.
        val usageUpdateTimeStamp = DateFormat.getPatternInstance("Md Hm")
            .format(Date.from(Instant.fromEpochMilliseconds(balanceResult.timestamp).toJavaInstant()))
        return BraleTorUiData(
            updatedAt = TextBuilder.of(usageUpdateTimeStamp),
            content = persistentListOf(dataItem, usageItem, smsItem, thirdItem).filterNotNull().toImmutableList()
        )
    }

    private suspend fun handleAlternativeSuccess(state: CombinedWidgetRequest): WidgetData {
        val usageResult = usageRepository.fetchSafe(state.userId)
        val items = UsageWidgetUiDataItem.fromResponse(UsageItemResponseDto(pickCheapestItems(usageResult.data)))
            .sortedWith(SortComparator())
            .take(4)
            .toMutableList()

        val dataItem = items.find { it.type == UsageType.DATA }?.also {
            items.remove(it)
        } ?: UsageWidgetUiDataItem.empty(UsageType.DATA)

        // Unlike the other layout, only a plain VOICE item that is all-net qualifies here.
        val usageItem = items.find { it.type == UsageType.VOICE && it.isAllNet }?.also {
            items.remove(it)
        } ?: UsageWidgetUiDataItem.empty(UsageType.VOICE)

        // The third slot falls back from DATA_ROAMING to VOICE, then to SMS, then to an empty SMS
        // item. A VOICE match here must be a non-all-net one or a second one, since an all-net one
        // was removed above.
        val thirdItem = items.find { it.type == UsageType.DATA_ROAMING }
            ?: items.find { it.type == UsageType.VOICE }
            ?: items.find { it.type == UsageType.SMS }
            ?: UsageWidgetUiDataItem.empty(UsageType.SMS)

        val balanceResult = creditRepository.fetchPage(state.userId)
        val creditInfo = CreditInfoWidgetUiDataItem.fromResponse(balanceResult.data)

        val usageUpdateTimeStamp = DateFormat.getPatternInstance("Md Hm")
            .format(Date.from(Instant.fromEpochMilliseconds(balanceResult.timestamp).toJavaInstant()))
        return BraleTorUiData(
            updatedAt = TextBuilder.of(usageUpdateTimeStamp),
            content = persistentListOf(dataItem, usageItem, thirdItem, creditInfo)
        )
    }

    private suspend fun handleTypedCase(state: TypedWidgetRequest): WidgetData {
        val usageResult = usageRepository.fetchSafe(state.userId)
        // For example, a usage timestamp of 1000 and a balance timestamp of 900 show 900.
        var updateTimeStamp = usageResult.timestamp
        // The request type is mapped to a UsageType, and the first UI item of that type is used.
        // Having none is treated as an internal error, which build does not catch.
        val usageDataItem = UsageWidgetUiDataItem.fromResponse(usageResult.data)
            .find { it.type == UsageType.fromRequestType(state.type) }
            ?: throw IllegalStateException(resources.format(ResourceRefs.ERROR_INTERNAL).toString())

        val balanceResult = creditRepository.fetchPage(state.userId)

        // The older of both timestamps is shown
        if (balanceResult.timestamp < updateTimeStamp) {
            updateTimeStamp = balanceResult.timestamp
        }
        val creditInfo = CreditInfoWidgetUiDataItem.fromResponse(balanceResult.data)

        val usageUpdateTimeStamp = DateFormat.getPatternInstance("Md Hm")
            .format(Date.from(Instant.fromEpochMilliseconds(updateTimeStamp).toJavaInstant()))
        return MediumWidgetUiData(
            updatedAt = TextBuilder.of(usageUpdateTimeStamp),
            balance = creditInfo,
            item = usageDataItem
        )
    }

    private suspend fun handleSingleTypeCase(state: SingleTypeWidgetRequest): WidgetData {
        // Holds the item to show together with the epoch-millisecond time at which its data was
        // fetched.
        val usageDataItem: Pair<WidgetUiDataItem, Long>
        when (state.type) {
            // A CREDIT request shows the credit info, not a usage item, and uses the balance
            // timestamp.
            RequestType.CREDIT -> {
                val balanceResult = creditRepository.fetchPage(state.userId)
                val item = CreditInfoWidgetUiDataItem.fromResponse(balanceResult.data)
                usageDataItem = item to balanceResult.timestamp
            }
            else -> {
                // Other request types read only usage, and a missing item of the mapped type
                // throws an internal error.
                val usageResult = usageRepository.fetchSafe(state.userId)
                val usageWidgetUiDataItem = UsageWidgetUiDataItem.fromResponse(usageResult.data)
                    .find { it.type == UsageType.fromRequestType(state.type) }

                usageDataItem = usageWidgetUiDataItem?.let {
                    it to usageResult.timestamp
                } ?: throw IllegalStateException(resources.format(ResourceRefs.ERROR_INTERNAL).toString())
            }
        }
        val usageUpdateTimeStamp = DateFormat.getPatternInstance("Md Hm")
            .format(Date.from(Instant.fromEpochMilliseconds(usageDataItem.second).toJavaInstant()))
        return SmallWidgetUiData(TextBuilder.of(usageUpdateTimeStamp), usageDataItem.first)
    }

    companion object {
        /**
         * For each of seven groups, returns the item with the highest price, where a null price
         * counts as 0.0. Among equal prices the first item wins, and empty groups are left out.
         * The order is data, voice-SMS, off-net voice, off-net SMS, zone-less roaming data, on-net
         * voice, on-net SMS. For example, DATA prices null, 5.0 and 5.0 yield the first 5.0 item.
         */
        fun pickCheapestItems(response: UsageItemResponseDto): List<UsageItemDto> {
            return listOfNotNull(
                response.items
                    .filter { it.kind == UsageItemDto.Kind.DATA }
                    .maxByOrNull { it.price ?: 0.0 },
                response.items
                    .filter { it.kind == UsageItemDto.Kind.VOICE_SMS }
                    .maxByOrNull { it.price ?: 0.0 },
                response.items
                    .filter { it.kind == UsageItemDto.Kind.VOICE }.filter {
                        // ON_NET_MIN voice is excluded here because it has its own group further
                        // down, so each voice item lands in exactly one group.
                        it.destination != UsageItemDto.Destination.ON_NET_MIN
                    }.maxByOrNull { it.price ?: 0.0 },
                response.items
                    .filter { it.kind == UsageItemDto.Kind.SMS }.filter {
                        // ON_NET_SMS items are left to the on-net SMS group at the end.
                        it.destination != UsageItemDto.Destination.ON_NET_SMS
                    }.maxByOrNull { it.price ?: 0.0 },
                response.items
                    .filter { item: UsageItemDto ->
                        item.kind == UsageItemDto.Kind.DATAROAM
                    }
                    .filter {
                        // A roaming item is kept only if none of its mapped characteristics is a
                        // ZoneCharacteristic. Characteristics that fromDto maps to null are
                        // ignored.
                        it.product.characteristics
                            .mapNotNull { dto -> ProductCharacteristics.fromDto(dto) }
                            .firstOrNull { char ->
                                char is ProductCharacteristics.ZoneCharacteristic
                            } == null
                    }
                    .maxByOrNull { it.price ?: 0.0 },
                response.items
                    .filter { it.kind == UsageItemDto.Kind.VOICE }
                    .filter {
                        // This is the counterpart of the off-net voice group above.
                        it.destination == UsageItemDto.Destination.ON_NET_MIN
                    }.maxByOrNull { it.price ?: 0.0 },
                response.items
                    .filter { it.kind == UsageItemDto.Kind.SMS }
                    .filter {
                        // This is the counterpart of the off-net SMS group above.
                        it.destination == UsageItemDto.Destination.ON_NET_SMS
                    }.maxByOrNull { it.price ?: 0.0 }
            )
        }
    }
}
