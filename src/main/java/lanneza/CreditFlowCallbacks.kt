/*
 * Wires the callbacks of the credit data flow. Each emitted LanneZaData is folded into the screen
 * state and copied into the view model's amount bounds, and errors only go to the log.
 */
package lanneza

import credit.LanneZaData
import flow.FlowUpdates
import usecase.UseCaseExecutionScopeBuilder

/**
 * Follows the credit once the send screen has loaded: each new value updates the balance and the
 * limits as the load does, keeping the amount the user picked; a failure is only logged, the
 * loaded screen stays. [kind] is the selector its caller passes.
 */
class CreditFlowCallbacks(private val kind: Int, private val owner: LanneZaViewModel) :
    (UseCaseExecutionScopeBuilder<LanneZaData>) -> Unit {
    override fun invoke(scope: UseCaseExecutionScopeBuilder<LanneZaData>) {
        // This runs on every emission, so the bounds always follow the latest data. A null
        // available amount sets maxBalance to Double.MAX_VALUE, while 250.0 gives 250.0.
        scope.onNext = { data ->
            FlowUpdates.update(owner.state, ExchangeRateUpdateLambda(true, data))
            owner.maxAmount = data.maximumAmount
            owner.minAmount = data.minimumAmount
            owner.maxBalance = data.availableAmount ?: Double.MAX_VALUE
        }
        // Only the log line is written; the state is not touched.
        scope.onError = { e -> owner.logger.e(e) { "Observe data error: " } }
    }
}
