/*
 * Reducer that folds loaded order data into the summary view state. The view model applies it to
 * the current state whenever an order load succeeds.
 */
package garrarex

import usage.LoadingStatus
import ordersummary.OrderSummaryUiData
import ordersummary.PaymentMethod

class OrderDataUpdate(
    val orderData: OrderSummaryUiData,
    val viewModel: OrderSummaryViewModel
) : (OrderSummaryViewState) -> OrderSummaryViewState {
    override fun invoke(state: OrderSummaryViewState): OrderSummaryViewState {
        // Preselects the method from the screen arguments, else the first available one, else
        // CARD. For example, no argument and an empty list gives CARD.
        val selected =
            viewModel.args.paymentMethod
                ?: orderData.availablePaymentMethods.firstOrNull()
                ?: PaymentMethod.CARD
        return state.copy(
            infoItems = orderData.items,
            priceAmount = orderData.totalPriceText,
            creditAmount = orderData.requireEmailMessage,
            availablePaymentMethods = orderData.availablePaymentMethods,
            requireEmailForCardPayment = orderData.requireEmailForCardPayment,
            contentLoadingStatus = LoadingStatus.IDLE,
            errorLayout = null,
            selectedPaymentMethod = selected,
            email = orderData.email ?: ""
        )
    }
}
