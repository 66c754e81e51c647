package app.kaktus.mobil.feature.ui.ordersummary

import kotlinx.coroutines.flow.MutableStateFlow as DataFlow
import kotlinx.serialization.Serializable
import ordersummary.PaymentMethod as PaymentMethodUiType
import garrarex.OrderStatus
import serializers.DataFlowSerializer
import shared.ProductQuery

/**
 * Only id and productType are required. resultFlow needs DataFlowSerializer to be encoded, and
 * null means no caller receives the order status.
 */
@Serializable
data class OrderSummaryArgs (
    val id: String,
    val productType: ProductQuery,
    val preferredPaymentMethod: PaymentMethodUiType? = null,
    val isPaymentRedirection: Boolean = false,
    val isPaymentSuccessful: Boolean = false,
    @Serializable(with = DataFlowSerializer::class)
    val resultFlow: DataFlow<OrderStatus?>? = null,
    val showPackageName: Boolean = false,
) {
    // The order summary view model reads these fields under the names below.
    val product: String get() = id
    val paymentMethod: PaymentMethodUiType? get() = preferredPaymentMethod
    val isAfterPayment: Boolean get() = isPaymentRedirection
    val orderStatus: DataFlow<OrderStatus?>? get() = resultFlow

    /** The order summary a screen opens to receive its result in [resultFlow]. */
    constructor(
        id: String,
        productType: ProductQuery,
        preferredPaymentMethod: PaymentMethodUiType?,
        isPaymentRedirection: Boolean,
        resultFlow: DataFlow<OrderStatus?>?,
    ) : this(id, productType, preferredPaymentMethod, isPaymentRedirection, false, resultFlow)

    companion object {
        /** The order summary of one product, as the roaming screen opens it. */
        operator fun invoke(productId: String, productQuery: ProductQuery) =
            OrderSummaryArgs(id = productId, productType = productQuery)
    }
}
