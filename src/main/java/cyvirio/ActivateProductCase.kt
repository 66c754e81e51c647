/*
 * Activates a product through the products store and turns the server's answer into the next order
 * summary step. build first turns Args into an ActivateProductRequest, which has three parts. The
 * first is an optional contact email characteristic. The second is a payment type taken from the
 * chosen method and the card saving flag. The third is a wallet chosen by the running platform.
 * The response action then selects a gateway redirection or a confirmation, or build throws, so
 * callers must treat exceptions from build as failed activations.
 */
package cyvirio

import app.kaktus.mobil.network.rest.dto.request.ActivateProductRequest
import app.kaktus.mobil.network.rest.dto.response.ActivateProductResponseDto
import app.kaktus.mobil.network.rest.dto.common.RequestProductCharacteristicDto
import characteristic.ProductCharacteristicType
import io.ktor.http.URLBuilder
import ordersummary.OrderSummaryAction
import ordersummary.PaymentMethod
import platform.Platform
import platform.currentPlatform
import shared.ProductQuery
import store.ProductsStore
import usecase.UseCase

class ActivateProductCase(
    private val api: ProductsStore,
) : UseCase<ActivateProductCase.Args, OrderSummaryAction>() {
    data class Args(
        val productId: String,
        val paymentMethodUiType: PaymentMethod,
        val productType: ProductQuery,
        val email: String?,
        val saveCard: Boolean,
    ) {
        /** The card screen's names: the email goes as [paymentMethodId], saving the card as [isPaymentSelected]. */
        constructor(
            productId: String,
            productQuery: ProductQuery,
            paymentMethod: PaymentMethod,
            paymentMethodId: String?,
            isPaymentSelected: Boolean,
        ) : this(productId, paymentMethod, productQuery, paymentMethodId, isPaymentSelected)
    }

    companion object {
        /** [Args] under the names the order summary view model passes them. */
        fun ActivateProductArgs(
            product: String,
            paymentMethod: PaymentMethod,
            productType: ProductQuery,
            email: String?,
            saveCard: Boolean,
        ) = Args(product, paymentMethod, productType, email, saveCard)
    }

    override suspend fun build(args: Args): OrderSummaryAction {

        return with(args) {
            val response = api.activateProduct(
                request = ActivateProductRequest(
                    id = productId,
                    characteristics = email?.takeUnless { it.isBlank() }?.let {
                        // A null or blank email (for example "  ") yields an empty characteristics
                        // list rather than a blank CONTACT_EMAIL entry.
                        listOf(
                            RequestProductCharacteristicDto(
                                name = ProductCharacteristicType.CONTACT_EMAIL,
                                value = it
                            )
                        )
                    } ?: emptyList(),
                    type = when (paymentMethodUiType) {
                        PaymentMethod.CREDIT -> ActivateProductRequest.PaymentType.CREDIT
                        // With CARD, saveCard true requests OCP and false requests CARD. Every
                        // method other than CREDIT and CARD, APPLE_GOOGLE_PAY included, is sent as
                        // CARD.
                        PaymentMethod.CARD -> if (saveCard) ActivateProductRequest.PaymentType.OCP else ActivateProductRequest.PaymentType.CARD
                        else -> ActivateProductRequest.PaymentType.CARD
                    },
                    wallet = when {
                        // A wallet is set only for APPLE_GOOGLE_PAY, as GPAY on ANDROID or APAY on
                        // IOS. On any other platform, or for any other method, it stays null.
                        paymentMethodUiType == PaymentMethod.APPLE_GOOGLE_PAY && currentPlatform == Platform.ANDROID -> ActivateProductRequest.Wallet.GPAY
                        paymentMethodUiType == PaymentMethod.APPLE_GOOGLE_PAY && currentPlatform == Platform.IOS -> ActivateProductRequest.Wallet.APAY
                        else -> null
                    }
                ),
                productType = productType
            )
            // This when is the last expression of the with block, so its value is what build
            // returns. Each branch either yields an OrderSummaryAction or throws
            // IllegalStateException through error.
            when (response.action) {
                ActivateProductResponseDto.Action.PAYMENT_GATEWAY -> {
                    // The redirection needs both gatewayUrl and gatewayParams. If either is null
                    // the chain falls through to error and build throws.
                    OrderSummaryAction.OrderSummaryRedirection(
                        RprUrl = response.gatewayUrl
                            ?.takeUnless { response.gatewayParams == null }
                            ?.let { URLBuilder(it) }
                            ?.apply {
                                // Only parameters with a value are appended to the gateway URL
                                response.gatewayParams?.mapNotNull { entry ->
                                    val key = entry.key
                                    // Entries whose value is null are dropped, so params {a=1,
                                    // b=null} add only a=1 to the URL.
                                    val value = entry.value ?: return@mapNotNull null
                                    key to value
                                }?.forEach {
                                    // Values are appended rather than set, so a key already in
                                    // gatewayUrl's query keeps its old value alongside the new
                                    // one.
                                    parameters.append(it.first, it.second)
                                }
                            }
                            ?.buildString()
                            ?: error("Can not open payment gateway, invalid response")
                    )
                }
                // A credit payment needs no further step and goes straight to confirmation.
                ActivateProductResponseDto.Action.PAID_BY_CREDIT -> OrderSummaryAction.OrderSummaryConfirmation
                ActivateProductResponseDto.Action.PAID_BY_CARD ->
                    if (saveCard) {
                        OrderSummaryAction.OrderSummaryConfirmation
                    } else {
                        OrderSummaryAction.OrderSummaryConfirmation
                    }
                // NOT_PAID counts as a failure: build throws with this message instead of
                // returning an action.
                ActivateProductResponseDto.Action.NOT_PAID -> error("Failed to activate package")
                ActivateProductResponseDto.Action.PAID_BY_APPLE_PAY -> OrderSummaryAction.OrderSummaryConfirmation
                ActivateProductResponseDto.Action.PAID_BY_GOOGLE_PAY -> OrderSummaryAction.OrderSummaryConfirmation
                ActivateProductResponseDto.Action.WITHOUT_PAYMENT -> OrderSummaryAction.OrderSummaryConfirmation
                // UNKNOWN also throws, so an unrecognised action never reaches the caller as a
                // result.
                ActivateProductResponseDto.Action.UNKNOWN -> error("Invalid response action")
            }
        }
    }
}
