/*
 * Loads SMS usage and the purchasable SMS offerings, and picks one of four screen models from what
 * came back. Each fetch may fail: a failure becomes null and is reported through the isUsageError
 * and isOfferingError flags rather than thrown, so build always returns a model. The converted
 * offerings feed the single and recurrent lists of the empty model, and the one titled offering
 * group of the other three.
 */
package smspackages

import app.flavor.Flavor
import app.kaktus.mobil.feature.data.model.ui.packages.EmptySms
import app.kaktus.mobil.feature.data.model.ui.packages.PrePaidSms
import app.kaktus.mobil.feature.data.model.ui.packages.RenewableSms
import app.kaktus.mobil.feature.data.model.ui.packages.SingleUseSms
import app.kaktus.mobil.feature.data.model.ui.packages.SmsUIData
import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import app.kaktus.mobil.network.rest.dto.common.UsageItemDto
import app.kaktus.store.ProductsStore
import app.kaktus.store.UsageStore
import app.resources.Res
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import shared.ProductQuery
import text.toText
import usage.UsageType
import usagedata.refreshTimeText
import usagedata.toPackageItem
import usecase.UseCase

/**
 * Builds the sms screen from the sms usage items and the sms offerings, the same way the data and
 * voice screens are built: no sms package gives the offering to pick one from, a prepaid package
 * the prepaid model, a recurrent one the renewable model, others the single-use model.
 */
class SmsPackagesUseCase(
    private val productsStore: ProductsStore,
    private val usageStore: UsageStore,
    private val vendor: Flavor,
) : UseCase<SmsPackagesUseCase.Args, SmsUIData>() {

    /** forceRefresh loads usage and offerings from the server instead of the cache. */
    data class Args(val forceRefresh: Boolean)

    /**
     * Params and Args build the same value; because Args is a data class, Params(true) equals
     * Args(true).
     */
    companion object {
        /** [Args] as the sms flow use case names them. */
        fun Params(forceRefresh: Boolean) = Args(forceRefresh)
    }

    override suspend fun build(args: Args): SmsUIData {
        // Any failure of the usage refresh yields null here, so a broken usage call still lets the
        // offerings load.
        val usage = runCatching { usageStore.refreshUsage(args.forceRefresh) }.getOrNull()
        val offers = runCatching {
            productsStore.fetchProducts(ProductQuery.SMS, allowCache = args.forceRefresh)
        }.getOrNull()
        // Only visible SMS items count. A null usage gives an empty list, the same as a user with
        // no SMS items; isUsageError tells the two apart.
        val usageItems = usage?.items.orEmpty()
            .filter { it.kind == UsageItemDto.Kind.SMS && it.product.isVisible }
        // Offers that cannot be bought are dropped before conversion, and a failed fetch converts
        // an empty list.
        val offerUis = ProductUI.fromProducts(offers.orEmpty().filter { it.purchasable }, vendor)
        val offeringTitle = Res.string.package_inactive_offering.toText()
        // The single offering group pairs the title with every converted offer, recurrent or not.
        val offering = persistentListOf(offeringTitle to offerUis.toImmutableList())
        // The button buys the package picked on the screen, so its text names no product.
        val buttonText = app.resources.ResourceRefs.empty_sms_buy_data.toText()
        val updatedAt = refreshTimeText()
        // These flags are the only thing that separates a failed fetch from an empty one, since
        // both leave the lists empty.
        val isUsageError = usage == null
        val isOfferingError = offers == null

        // Computed once: the prepaid branch shows these items, and the rest of the usage,
        // separately.
        val prepaid = usageItems.filter { it.product.isPrepaid }
        // Branches are tried in order. Example: the usage fetch fails, so usageItems is empty. The
        // EmptySms branch is skipped because isUsageError is set, prepaid is empty and no item is
        // recurrent, so the result is SingleUseSms with no items, empty ids and isUsageError true.
        return when {
            // Only this model splits the offers into single and recurrent lists. With no usage
            // there is no product, so both ids are empty strings.
            !isUsageError && usageItems.isEmpty() -> EmptySms(
                packageItems = persistentListOf(),
                packageExpiration = updatedAt,
                offeringTitle = offeringTitle,
                updatedAt = updatedAt,
                defaultSingleOffering = null,
                defaultRecurrentOffering = null,
                buttonText = buttonText,
                productId = "",
                productInstanceId = "",
                vendor = vendor,
                singleOfferings = offerUis.filterNot { it.isRecurrent }.toPersistentList(),
                recurrentOfferings = offerUis.filter { it.isRecurrent }.toPersistentList(),
                isOfferingError = isOfferingError,
            )

            // Prepaid beats recurrence: items A (prepaid) and B (recurrent) give PrePaidSms, with
            // A as prepaid and B as additional, never RenewableSms.
            prepaid.isNotEmpty() -> PrePaidSms(
                prepaidPackageItems = prepaid.map { it.toPackageItem(UsageType.SMS) }.toImmutableList(),
                additionalPackage = (usageItems - prepaid.toSet()).map { it.toPackageItem(UsageType.SMS) }
                    .toImmutableList(),
                offeringTitle = offeringTitle,
                offering = offering,
                updatedAt = updatedAt,
                defaultOffering = null,
                buttonText = buttonText,
                vendor = vendor,
                isUsageError = isUsageError,
                isOfferingError = isOfferingError,
            )

            // One recurrent item is enough to make the whole list renewable, and the non-recurrent
            // items are shown in it too.
            usageItems.any { it.product.isRecurrent } -> RenewableSms(
                packageItems = usageItems.map { it.toPackageItem(UsageType.SMS) }.toImmutableList(),
                offeringTitle = offeringTitle,
                offering = offering,
                updatedAt = updatedAt,
                defaultOffering = null,
                buttonText = buttonText,
                vendor = vendor,
                isUsageError = isUsageError,
                isOfferingError = isOfferingError,
            )

            else -> SingleUseSms(
                packageItems = usageItems.map { it.toPackageItem(UsageType.SMS) }.toImmutableList(),
                offeringTitle = offeringTitle,
                offering = offering,
                updatedAt = updatedAt,
                defaultOffering = null,
                buttonText = buttonText,
                productId = usageItems.firstOrNull()?.productOffering?.id.orEmpty(),
                productInstanceId = usageItems.firstOrNull()?.productOffering?.id.orEmpty(),
                isUsageError = isUsageError,
                isOfferingError = isOfferingError,
            )
        }
    }
}
