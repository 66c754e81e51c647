/*
 * Wires a use case execution scope to the DataViewModel: onStart, onSuccess and onError each get a
 * callback bound to the view model. Only the success callback also receives targetId.
 */
package garviria

import ixdeRix.StateCallback
import datascreen.DataViewModel
import datascreen.SwitchedSupplier
import usecase.UseCaseExecutionScopeBuilder

class TargetExecutionLambda(
    private val viewModel: DataViewModel,
    private val targetId: String,
) : (UseCaseExecutionScopeBuilder<*>) -> Unit {
    override fun invoke(scope: UseCaseExecutionScopeBuilder<*>) {
        scope.onStart = SwitchedSupplier(0, viewModel)
        scope.onSuccess = TargetIdCallback(1, viewModel, targetId)
        scope.onError = StateCallback(1, viewModel)
    }
}
