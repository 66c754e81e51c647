/*
 * Builds the order summary data for one product. It loads the product, the customer's credit total
 * and contact email, then turns the product's characteristics into an ordered list of summary
 * rows. It also maps the product's payment types to the payment methods offered. The three store
 * calls run one after another inside build. A failure in the credit or email call leaves that
 * value null, while a failure in the product call propagates to the caller. Tariffs and other
 * categories fill the rows in separate branches, and both branches end with the shared rows from
 * OrderSummaryUiData.buildItems.
 */
package cyvirio

import app.kaktus.mobil.feature.data.model.ui.product.ProductCharacteristics
import text.resourceText as resourceRef
import text.rawText as text
import kotlinx.collections.immutable.toImmutableList
import ordersummary.OrderSummaryIcon
import ordersummary.OrderSummaryUiData
import ordersummary.OrderSummaryUiDataItem
import ordersummary.PaymentMethod
import shared.ProductQuery
import resources.formatStringResource
import app.kaktus.store.AccountStore
import app.kaktus.store.CreditStore
import store.ProductsStore
import strings.R
import app.kaktus.mobil.network.rest.dto.common.CreditItemType
import types.PaymentType
import usecase.UseCase

/**
 * Holds only the three injected stores, so each build call reads fresh data through them and keeps
 * no state of its own between calls.
 */
class GetOrderSummaryDataCase(
    private val productRepository: ProductsStore,
    private val creditRepository: CreditStore,
    private val accountValuesRepository: AccountStore
    ) : UseCase<GetOrderSummaryDataCase.Args, OrderSummaryUiData>() {

    /**
     * forceSync is passed to both the product fetch and the account refresh. showPackageName is
     * read only in the non-tariff branch, because tariffs always show the name.
     */
    data class Args(val id: String, val category: ProductQuery, val forceSync: Boolean, val showPackageName: Boolean)

    companion object {
        /** [Args] under the names the order summary view model passes them; a refresh forces a sync. */
        fun Args(product: String, productType: ProductQuery, isRefresh: Boolean, showPackageName: Boolean) =
            Args(id = product, category = productType, forceSync = isRefresh, showPackageName = showPackageName)
    }

    /**
     * Fetches the product first, then the credit total, then the email, and only after that builds
     * the rows, since every row is derived from the product response.
     */
    override suspend fun build(args: Args): OrderSummaryUiData {
        // Not wrapped in runCatching, so an exception here ends build and no summary is produced.
        val response = productRepository.getProduct(args.id, args.category, args.forceSync)
        // Sums the amount of items typed CREDIT and ignores all other item types. For example,
        // CREDIT 5.0, CREDIT 2.5 and a non-credit 10.0 give 7.5. The total is null when the call
        // fails or items is null, and 0.0 when no item is a credit.
        val creditTotalAmountRaw =
            runCatching { creditRepository.getCredit(false) }.getOrNull()
                ?.let { item ->
                    item.items
                        ?.filter { it.type == CreditItemType.CREDIT }
                        ?.fold(0.0) { acc, item ->
                            acc + item.amount
                        }
                }
        // Prefers contactEmail and falls back to email. The result is null when the refresh
        // throws, returns null, or both fields are null.
        val email = runCatching { accountValuesRepository.refreshAccount(args.forceSync)?.let { it.contactEmail ?: it.email } }.getOrNull()

        // Characteristics that fromDto maps to null are dropped. Every later lookup takes only the
        // first instance of each subtype, so further duplicates of a subtype never produce rows.
        val characteristics = response.characteristics.map(ProductCharacteristics::fromDto).filterNotNull()
        /**
         * Tariffs always show the package name and use their own row set and order.
         * Other categories show the name only on request.
         */
        val productInfo = when (args.category) {
            // The package name row is always first. The following rows come in a fixed order:
            // data, all-net voice, all-net SMS, voice-or-SMS, EU data limit, on-net voice, on-net
            // SMS. Each of these rows is added only when its characteristic is present.
            ProductQuery.TARIFF -> buildList {
                add(
                    OrderSummaryUiDataItem(
                    resourceRef(R.string.common_packageName),
                    text(response.name)))
                // The FUP slowed-speed text, when present, becomes the data row's sub-description
                // through orderSummary_slowedSpeedInFUP. The sub-description is null when that
                // characteristic or its text is missing.
                characteristics.filterIsInstance<ProductCharacteristics.DataAmountCharacteristic>().firstOrNull()?.run {
                    add(
                        OrderSummaryUiDataItem(
                        header = resourceRef(R.string.common_dataAmount),
                        description = dataUnit.longText,
                        subDescription = characteristics.filterIsInstance<ProductCharacteristics.SlowedSpeedInFUPCharacteristic>().firstOrNull()?.text?.let {
                            formatStringResource(R.string.orderSummary_slowedSpeedInFUP, it)
                        }
                    ))
                }
                characteristics.filterIsInstance<ProductCharacteristics.VoiceAmountAllNetCharacteristic>().firstOrNull()?.run {
                    add(
                        OrderSummaryUiDataItem(

                        header = resourceRef(R.string.common_voiceOnAllNet),
                        description = voiceUnits.longText
                    )
                    )
                }
                characteristics.filterIsInstance<ProductCharacteristics.SmsAmountAllNetCharacteristic>().firstOrNull()?.run {
                    add(
                        OrderSummaryUiDataItem(

                        header = resourceRef(R.string.common_smsOnAllNet),
                        description = smsUnit.longText
                    )
                    )
                }
                characteristics.filterIsInstance<ProductCharacteristics.VoiceOrSmsAllNetCharacteristic>().firstOrNull()?.run {
                    add(
                        OrderSummaryUiDataItem(

                        header = resourceRef(R.string.common_voiceOrSmsOnAllNet),
                        description = amount.longText
                    )
                    )
                }
                characteristics.filterIsInstance<ProductCharacteristics.EuDataLimitCharacteristic>().firstOrNull()?.run {
                    add(
                        OrderSummaryUiDataItem(

                        header = resourceRef(R.string.common_euDataLimit),
                        description = dataUnit.longText
                    )
                    )
                }
                // In this branch the on-net voice row keeps the all-net voice header and wraps its
                // amount in orderSummary_includingStringVal. It is added whether or not an
                // unlimited all-net voice row exists.
                characteristics.filterIsInstance<ProductCharacteristics.VoiceUnitsOnNetCharacteristic>().firstOrNull()?.run {
                    add(
                        OrderSummaryUiDataItem(

                        header = resourceRef(R.string.common_voiceOnAllNet),
                        description = formatStringResource(R.string.orderSummary_includingStringVal, voiceUnits.longText)
                    )
                    )
                }
                // The on-net SMS row uses the SMS header string in this branch.
                characteristics.filterIsInstance<ProductCharacteristics.SmsUnitsOnNetCharacteristic>().firstOrNull()?.run {
                    add(
                        OrderSummaryUiDataItem(

                        header = resourceRef(R.string.common_smsOnAllNet),
                        description = formatStringResource(R.string.orderSummary_includingStringVal, smsUnit.longText)
                    )
                    )
                }
                // The shared rows, which depend on whether the product is recurring, are always
                // appended after the branch-specific rows.
                addAll(OrderSummaryUiData.buildItems(characteristics, response.isRecurring))
            }.toImmutableList()

            else -> ArrayList<OrderSummaryUiDataItem>()
                .run {
                    // The name row needs both the caller's request and a non-null name. Otherwise
                    // the list starts with the data rows.
                    if (args.showPackageName && response.name != null) {
                        add(
                            OrderSummaryUiDataItem(
                                header = resourceRef(R.string.common_packageName),
                                description = text(response.name)
                            )
                        )
                    }
                    // Data and EU limit rows come before the voice and SMS rows. The data row uses
                    // the orderSummary_dataAmount header rather than the tariff one, and neither
                    // row has a sub-description or an icon.
                    addAll(
                        buildList<OrderSummaryUiDataItem> {
                            characteristics.filterIsInstance<ProductCharacteristics.DataAmountCharacteristic>().firstOrNull()?.let {
                                add(
                                    OrderSummaryUiDataItem(
                                        header = resourceRef(R.string.orderSummary_dataAmount),
                                        description = it.dataUnit.longText,
                                        subDescription = null,
                                        icon = OrderSummaryIcon.NONE
                                    )
                                )
                            }
                            characteristics.filterIsInstance<ProductCharacteristics.EuDataLimitCharacteristic>().firstOrNull()?.let {
                                add(
                                    OrderSummaryUiDataItem(
                                        header = resourceRef(R.string.common_euDataLimit),
                                        description = it.dataUnit.longText,
                                        subDescription = null,
                                        icon = OrderSummaryIcon.NONE
                                    )
                                )
                            }
                        }
                    )
                    // Both flags come from the first all-net voice characteristic. When there is
                    // none, the existence flag is false and the unlimited flag is false too, so
                    // the on-net row can still appear.
                    val isAllNetAmountExistsInProjection = characteristics.any { it is ProductCharacteristics.VoiceAmountAllNetCharacteristic }
                    val isAllNetAmountUnlimited = characteristics.filterIsInstance<ProductCharacteristics.VoiceAmountAllNetCharacteristic>().firstOrNull()?.voiceUnits?.isUnlimited == true
                    addAll(
                        buildList<OrderSummaryUiDataItem> {
                            characteristics.filterIsInstance<ProductCharacteristics.VoiceAmountAllNetCharacteristic>().firstOrNull()?.let {
                                add(
                                    OrderSummaryUiDataItem(
                                    header = resourceRef(R.string.orderSummary_voiceOnAllNet),
                                    description = it.voiceUnits.longText,
                                ))
                            }
                            // When all-net voice is unlimited, the on-net row is skipped. When a
                            // limited all-net row exists, the on-net row gets an empty header so
                            // it reads as a continuation line. Example: limited all-net plus
                            // on-net gives two rows, the second with a blank header. Unlimited
                            // all-net gives one row. On-net alone gives one row with the voice
                            // header.
                            if (!isAllNetAmountUnlimited) {
                                characteristics.filterIsInstance<ProductCharacteristics.VoiceUnitsOnNetCharacteristic>().firstOrNull()?.let {
                                    add(
                                        OrderSummaryUiDataItem(
                                        header = if (isAllNetAmountExistsInProjection) text("") else resourceRef(R.string.orderSummary_voiceOnAllNet),
                                        description = formatStringResource(R.string.orderSummary_includingStringVal, it.voiceUnits.longText),
                                    ))
                                }
                            }
                        }
                    )
                    // SMS follows the same rules as voice. The on-net row is hidden when all-net
                    // SMS is unlimited and has a blank header when an all-net SMS row precedes it.
                    // The header is common_smsOnAllNet, not an orderSummary string.
                    val isAllNetMessageExistsInProjection = characteristics.any { it is ProductCharacteristics.SmsAmountAllNetCharacteristic }
                    val isAllNetMessageUnlimited = characteristics.filterIsInstance<ProductCharacteristics.SmsAmountAllNetCharacteristic>().firstOrNull()?.smsUnit?.isUnlimited == true
                    addAll(
                        buildList<OrderSummaryUiDataItem> {
                            characteristics.filterIsInstance<ProductCharacteristics.SmsAmountAllNetCharacteristic>().firstOrNull()?.let {
                                add(
                                    OrderSummaryUiDataItem(
                                    header = resourceRef(R.string.common_smsOnAllNet),
                                    description = it.smsUnit.longText,
                                ))
                            }
                            if (!isAllNetMessageUnlimited) {
                                characteristics.filterIsInstance<ProductCharacteristics.SmsUnitsOnNetCharacteristic>().firstOrNull()?.let {
                                    add(
                                        OrderSummaryUiDataItem(
                                        header = if (isAllNetMessageExistsInProjection) text("") else resourceRef(R.string.common_smsOnAllNet),
                                        description = formatStringResource(R.string.orderSummary_includingStringVal, it.smsUnit.longText),
                                    ))
                                }
                            }
                        }
                    )
                    // The shared rows go last here as well. The mutable list is then copied to an
                    // immutable one, which becomes productInfo.
                    addAll(OrderSummaryUiData.buildItems(characteristics, response.isRecurring))
                    this.toImmutableList()
                }
        }


        // A missing product price is shown as a total of 0.0.
        return OrderSummaryUiData(
            items = productInfo,
            totalPriceRaw = response.price ?: 0.0,
            availablePaymentMethods = buildList {
                // The methods always come in the order CREDIT, CARD, APPLE_GOOGLE_PAY, whatever
                // order paymentTypes has. OTHER maps to APPLE_GOOGLE_PAY. Because contains is
                // used, repeated payment types yield one entry each, and types not checked here
                // add nothing.
                if (response.paymentTypes.contains(PaymentType.CREDIT)) add(PaymentMethod.CREDIT)
                if (response.paymentTypes.contains(PaymentType.CARD)) add(PaymentMethod.CARD)
                if (response.paymentTypes.contains(PaymentType.OTHER)) add(PaymentMethod.APPLE_GOOGLE_PAY)
            }.toImmutableList(),
            creditTotalAmountRaw = creditTotalAmountRaw,
            email = email
        )
    }
}
