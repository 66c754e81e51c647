/*
 * Given a throwable, logs it through the owning view model, ends loading and stores the mapped
 * error layout in state.
 */
package faq

import errors.ErrorMessageMapper
import usage.LoadingStatus

class FaqErrorHandler(
    private val owner: FaqViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        owner.logError(error)
        owner.state.value = owner.state.value.copy(
            loadingStatus = LoadingStatus.IDLE,
            errorLayout = ErrorMessageMapper.map(error)
        )
    }
}
