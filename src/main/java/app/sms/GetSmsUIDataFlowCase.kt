/*
 * Recomputes the SMS UI data whenever the SMS products or the usage data change, and emits the
 * result of GetSmsUIDataCase each time.
 */
package app.sms

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import shared.ProductQuery
import app.kaktus.store.ProductsStore
import app.kaktus.store.UsageStore
import usecase.FlowUseCase

class GetSmsUIDataFlowCase(private val userRepository: ProductsStore, private val usageRepository: UsageStore, private val consentCase: GetSmsUIDataCase) : FlowUseCase<Unit, Any?>() {
    override fun build(args: Unit): Flow<Any?> = flow {
        val productFlow = userRepository.getProductsFlow(ProductQuery.SMS)
        val usageFlow = usageRepository.usageFlow()
        // combine emits nothing until both flows have produced a value, then fires on every later
        // emission. Both values are discarded and act only as triggers.
        emitAll(combine(productFlow, usageFlow) { _, _ ->
            consentCase.build(GetSmsUIDataCase.Params(false))
        })
    }
}
