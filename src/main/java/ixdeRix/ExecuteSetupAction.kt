package ixdeRix

import credit.IxdeRixData
import usecase.UseCaseExecutionScopeBuilder

/**
 * Wires the credit top-up callbacks into a flow use case execution scope.
 */
class ExecuteSetupAction(
    @JvmField val owner: IxdeRixViewModel,
    @JvmField val flag: Boolean,
) : (Any?) -> Unit {

    /**
     * flag is passed to both the start and next handlers so they agree on the same refresh mode.
     */
    override fun invoke(p1: Any?) {
        @Suppress("UNCHECKED_CAST")
        val builder = p1 as UseCaseExecutionScopeBuilder<IxdeRixData>
        builder.onStart = SetRefreshingAction(owner, flag)
        builder.onNext = OnTokenDataAction(owner, flag)
        // Errors from this flow are handled by StateActions selector 0, not by this class.
        builder.onError = StateActions(0, owner)
    }
}
