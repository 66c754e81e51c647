/*
 * Wires up the page request: the page bytes go on to SupportPageLoaded with the same refresh flag,
 * and errors go to the owner's showError.
 */
package app.support

import usecase.UseCaseExecutionScopeBuilder

class SupportInitializer(
    private val viewModel: ConflictCheckOwner,
    private val refresh: Boolean
) : (UseCaseExecutionScopeBuilder<ByteArray>) -> Unit {

    override fun invoke(builder: UseCaseExecutionScopeBuilder<ByteArray>) {
        with(builder) {
            onNext = SupportPageLoaded(viewModel, refresh)
            onError = viewModel::showError
        }
    }
}
