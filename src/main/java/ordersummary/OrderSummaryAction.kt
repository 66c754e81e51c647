package ordersummary

/**
 * Either open a URL or confirm in place.
 */
sealed class OrderSummaryAction {

    data class Redirection(val url: String) : OrderSummaryAction()

    data object Confirmation : OrderSummaryAction()
}
