package ordersummary

/**
 * Either open a URL or confirm in place.
 */
sealed class OrderSummaryAction {

    data class Redirection(val url: String) : OrderSummaryAction()

    data object Confirmation : OrderSummaryAction()

    /** [Redirection] as the use cases build it; [RprUrl] is the payment page to open. */
    data class OrderSummaryRedirection(val RprUrl: String) : OrderSummaryAction() {
        val url: String get() = RprUrl
    }

    /** [Confirmation] as the use cases return it. */
    data object OrderSummaryConfirmation : OrderSummaryAction()
}
