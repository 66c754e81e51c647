package app.support

import usecase.SingleUseCaseExecution

class SupportInitializer(
    private val viewModel: ConflictCheckOwner,
    private val refresh: Boolean
) : (SingleUseCaseExecution.SingleUseCaseExecutionScopeBuilder<ByteArray>) -> Unit {

    /**
     * The page fetch continues to the user data load on success and sets the error layout on
     * failure.
     */
    override fun invoke(builder: SingleUseCaseExecution.SingleUseCaseExecutionScopeBuilder<ByteArray>) {
        with(builder) {
            onNext = SupportPageLoaded(viewModel, refresh)
            onError = viewModel::showError
        }
    }
}
