/*
 * A callback setup that casts owner to the online payment settings view model and sets only
 * onError, pointing it at that model's logError; the start and success callbacks stay unset.
 */
package execution

import jalrilix.presentation.JalriLixViewModel
import usecase.UseCaseExecutionScopeBuilder

/**
 * The callbacks of a follow-up use case run; [kind] selects the screen [owner] belongs to. Kind 2
 * is the online payment settings' follow-up after its data is loaded: a failure is only logged,
 * as the loaded data already shows.
 */
class UseCaseExecutionBlock(
    private val kind: Int,
    private val owner: Any,
) : (UseCaseExecutionScopeBuilder<*>) -> Any? {
    override fun invoke(scope: UseCaseExecutionScopeBuilder<*>): Any? {
        // An owner of any other type throws a ClassCastException.
        val viewModel = owner as JalriLixViewModel
        scope.onError = viewModel::logError
        return Unit
    }
}
