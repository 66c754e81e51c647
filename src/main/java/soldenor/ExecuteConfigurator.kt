/*
 * Wires the callbacks of one use-case run for SoldeNorViewModel. Starting sets the loading status,
 * and each result and each error go to lambdas built with the view model.
 */
package soldenor

import errorhandling.ErrorHandlerLambda
import stateupdate.StateUpdateLambda
import usecase.UseCaseExecutionScopeBuilder

internal class ExecuteConfigurator(val isRefresh:Boolean, val viewModel:SoldeNorViewModel):(UseCaseExecutionScopeBuilder<*>)->Unit{
	override operator fun invoke(scopeBuilder: UseCaseExecutionScopeBuilder<*>) {
		scopeBuilder.onStart = SetLoadingStatus(isRefresh, viewModel)
		scopeBuilder.onNext = StateUpdateLambda(7, viewModel)
		scopeBuilder.onError =  ErrorHandlerLambda(6, viewModel)
	}
}
