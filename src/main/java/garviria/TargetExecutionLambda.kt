package garviria

import ixdeRix.StateCallback
import datascreen.DataViewModel
import datascreen.SwitchedSupplier
import usecase.SingleUseCase

/**
 * Wires the start, success and error callbacks for a use case run against one target id.
 */
class TargetExecutionLambda(
    private val viewModel: DataViewModel,
    private val targetId: String,
) : (SingleUseCase.ExecutionScopeBuilder) -> Unit {
    override fun invoke(scope: SingleUseCase.ExecutionScopeBuilder) {
        scope.onStart = SwitchedSupplier(0, viewModel)
        // Only the success callback receives targetId; the start and error callbacks get the view
        // model alone.
        scope.onSuccess = TargetIdCallback(1, viewModel, targetId)
        scope.onError = StateCallback(1, viewModel)
    }
}
