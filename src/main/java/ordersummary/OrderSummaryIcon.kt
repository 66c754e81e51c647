package ordersummary

/**
 * Icon of an order summary row: RELOAD for a top-up payment, CALENDAR for a prepaid one, NONE for
 * plain rows.
 */
enum class OrderSummaryIcon {
    NONE,
    RELOAD,
    CALENDAR,
}
