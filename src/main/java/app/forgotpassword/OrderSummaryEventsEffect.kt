/*
 * Suspends while collecting order summary events, handing each one to a URI-opening collector.
 */
package app.forgotpassword

import android.content.Context
import kotlinx.coroutines.flow.Flow
import garrarex.OrderSummaryEvent

suspend fun OrderSummaryEventsEffect(
    eventFlow: Flow<OrderSummaryEvent>,
    context: Context,
) {
    eventFlow.collect(UriOpenCollector(context))
}
