/*
 * Configures a use-case run. On start it shows loading, with the recurrent flag choosing which
 * kind, and results and errors go to the view model's handlers.
 */
package app.voice
import usecase.UseCaseExecutionScopeBuilder

class VoiceExecuteAction(
    private val recurrent: Boolean,
    private val viewModel: VoiceViewModel,
) : (UseCaseExecutionScopeBuilder<*>) -> Unit {

    override fun invoke(useCase: UseCaseExecutionScopeBuilder<*>) {
        useCase.onStart = VoiceLoadingUpdate(recurrent = recurrent, viewModel = viewModel)
        useCase.onNext = HandleSuccessUpdate(viewModel = viewModel)
        useCase.onError = HandleErrorUpdate(viewModel = viewModel)
    }

}
