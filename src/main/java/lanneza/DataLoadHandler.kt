/*
 * Handles each loaded credit data value: it updates the view state through
 * ExchangeRateUpdateLambda, stores the amount limits on the view model, then starts the submit use
 * case.
 */
package lanneza

import lanneza.CreditFlowCallbacks as MultiActionLambda
import flow.FlowUpdates
import credit.LanneZaData

class DataLoadHandler(private val owner: LanneZaViewModel, private val refreshing: Boolean) : Function1<LanneZaData, Unit> {
    override fun invoke(thisObj: LanneZaData) {
        FlowUpdates.update(owner.state, ExchangeRateUpdateLambda(refreshing, thisObj))
        owner.maxAmount = thisObj.maximumAmount
        owner.minAmount = thisObj.minimumAmount
        // A missing available amount leaves the balance effectively unbounded.
        owner.maxBalance = thisObj.availableAmount ?: Double.MAX_VALUE
        owner.startFlowNoArgs(owner.submitUseCase, MultiActionLambda(2, owner))
    }
}
