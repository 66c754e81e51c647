/*
 * Loads data usage and data offerings, one after the other, and folds them into one of four screen
 * models. Each load is wrapped so that a failure becomes null instead of an exception. A null
 * result empties its lists and sets the matching error flag, and the when then picks the model
 * from what did load. The typealiases let other parts resolve the same class under three names.
 */
package usagedata

import app.flavor.Flavor
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.packages.DataUIData
import app.kaktus.mobil.feature.data.model.ui.packages.EmptyData
import app.kaktus.mobil.feature.data.model.ui.packages.PrePaidData
import app.kaktus.mobil.feature.data.model.ui.packages.RenewableData
import app.kaktus.mobil.feature.data.model.ui.packages.SingleUseData
import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import app.kaktus.mobil.network.rest.dto.common.ProductOfferingDto
import app.kaktus.mobil.network.rest.dto.common.UsageItemDto
import app.kaktus.store.ProductsStore
import app.kaktus.store.UsageStore
import app.resources.Res
import formatting.DatePattern
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.datetime.Clock
import resources.format
import shared.ProductQuery
import text.toText
import text.resourceText
import app.kaktus.mobil.android.R
import usage.UsageType
import usecase.UseCase

/** The data screen's model, as the flow use case names it. */
typealias AppDataUi = DataUIData

/** [GetDataUIDataCase] under the name the Koin definitions resolve. */
typealias GetDataUiCase = GetDataUIDataCase

/** [GetDataUIDataCase] under the name the data screen's view model loads with. */
typealias LoadDataUseCase = GetDataUIDataCase

/**
 * Builds the data screen from the data usage items and the data offerings. A failed usage call
 * keeps the offering and shows the usage-error placeholder; a failed offering call keeps the usage
 * and flags the offering error.
 */
class GetDataUIDataCase(
    private val productsStore: ProductsStore,
    private val usageStore: UsageStore,
    private val vendor: Flavor,
) : UseCase<GetDataUIDataCase.Params, DataUIData>() {

    /** forceSync refreshes usage and offerings from the server instead of the cache. */
    data class Params(val forceSync: Boolean)

    companion object {
        /** [Params] as the view model names them. */
        fun Args(forceSync: Boolean) = Params(forceSync)
    }

    override suspend fun build(args: Params): DataUIData {
        // Usage is loaded first, then offerings; a failure in either is kept as null, so one
        // broken call never hides the other's data.
        val usage = runCatching { usageStore.refreshUsage(args.forceSync) }.getOrNull()
        // forceSync turns caching off: when it is true, usage is refreshed with force and
        // offerings are fetched with allowCache false.
        val offers = runCatching {
            productsStore.fetchProducts(ProductQuery.DATA, allowCache = !args.forceSync)
        }.getOrNull()
        // Only data items whose product is visible count; a failed usage call leaves this list
        // empty.
        val usageItems = usage?.items.orEmpty()
            .filter { it.kind == UsageItemDto.Kind.DATA && it.product.isVisible }
        // Offerings that cannot be purchased are dropped before the split; a failed offering call
        // gives empty lists here.
        val offerUis = ProductUI.fromProducts(offers.orEmpty().filter { it.purchasable }, vendor)
        val recurrentOffers = offerUis.filter { it.isRecurrent }.toPersistentList()
        val oneTimeOffers = offerUis.filterNot { it.isRecurrent }.toPersistentList()
        val offeringTitle = resourceText(R.string.data_screen_buy_extra_data_offering_title)
        // A single titled group that holds all purchasable offerings, recurrent and one-time
        // together.
        val offering = persistentListOf(offeringTitle to offerUis.toImmutableList())
        // The button buys the package picked on the screen, so its text names no product.
        val buttonText = app.resources.ResourceRefs.empty_sms_buy_data.toText()
        // The time is taken after both loads finish, so a result served from cache still shows the
        // current device time.
        val updatedAt = refreshTimeText()
        val isUsageError = usage == null
        val isOfferingError = offers == null

        // Worked case: item A prepaid and item B recurrent give PrePaidData, with A listed as
        // prepaid and B as additional, because prepaid is checked before recurrence.
        val prepaid = usageItems.filter { it.product.isPrepaid }
        // Branch order decides the model. A failed usage call skips EmptyData, which needs loaded
        // usage, finds no prepaid or recurrent items, and ends in SingleUseData with no packages
        // and isUsageError true.
        return when {
            // Usage loaded with no data package: the offering to pick one from.
            !isUsageError && usageItems.isEmpty() -> EmptyData(
                packageItems = persistentListOf(),
                productId = "",
                productInstanceId = "",
                vendor = vendor,
                oneTimeOffers = oneTimeOffers,
                recurrentOffers = recurrentOffers,
                offeringTitle = Res.string.package_inactive_offering.toText(),
                offeringDescription = Res.string.set_prepaid_offering_recurrent.toText(),
                updatedAt = updatedAt,
                buttonText = buttonText,
                isOfferingError = isOfferingError,
            )

            // Every non-prepaid item, recurrent or not, goes to additionalPackage; the subtraction
            // removes by equality, so an item equal to a prepaid one is removed too.
            prepaid.isNotEmpty() -> PrePaidData(
                prepaidPackageItems = prepaid.map { it.toPackageItem(UsageType.DATA) }.toImmutableList(),
                offeringTitle = offeringTitle,
                updatedAt = updatedAt,
                defaultOffering = null,
                buttonText = buttonText,
                offering = offering,
                specialUsageItems = null,
                vendor = vendor,
                additionalPackage = (usageItems - prepaid.toSet()).map { it.toPackageItem(UsageType.DATA) }
                    .toImmutableList(),
                isUsageError = isUsageError,
                isOfferingError = isOfferingError,
            )

            // One recurrent item is enough: all items, single-use ones included, then show as
            // packages of a renewable plan.
            usageItems.any { it.product.isRecurrent } -> RenewableData(
                packageItems = usageItems.map { it.toPackageItem(UsageType.DATA) }.toPersistentList(),
                specialUsageItems = null,
                offeringTitle = offeringTitle,
                offering = offering,
                extraOffering = oneTimeOffers,
                updatedAt = updatedAt,
                defaultOffering = null,
                buttonText = buttonText,
                vendor = vendor,
                isUsageError = isUsageError,
                isOfferingError = isOfferingError,
            )

            else -> SingleUseData(
                singlePackageItems = usageItems.map { it.toPackageItem(UsageType.DATA) }.toImmutableList(),
                offeringTitle = offeringTitle,
                updatedAt = updatedAt,
                defaultOffering = null,
                buttonText = buttonText,
                offering = offering,
                additionalPackage = null,
                vendor = vendor,
                specialUsageItems = null,
                isUsageError = isUsageError,
                isOfferingError = isOfferingError,
            )
        }
    }
}

/** "Updated at" with the device time of this build. */
internal fun refreshTimeText(): PartiallyFormatedText {
    // Formats the current instant with the year-month-day-hour-minute pattern, using the device
    // clock rather than the server.
    val refreshTime = Clock.System.now().format(DatePattern.YEAR_NUM_MONTH_DAY_HOUR_MINUTE)
    // The same time string fills the resource's format argument and is passed as the list beside
    // the full text, so both always hold one identical value.
    return PartiallyFormatedText(Res.string.package_refresh_time.format(refreshTime), persistentListOf(refreshTime))
}
