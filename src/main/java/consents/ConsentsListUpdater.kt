package consents

import app.consent.UserConsent
import garviria.UsernameRequestLambda
import kotlinx.collections.immutable.ImmutableList
import usecase.UseCaseExecutionScopeBuilder

// Configures the call that saves an updated consent list; the previous list
// is handed to the error callback.
class ConsentsListUpdater(
    private val viewModel: ConsentsViewModel,
    private val oldList: ImmutableList<UserConsent>,
) : Function1<Any?, Any?> {
    /**
     * The success result is ignored; on failure the error handler gets the list from before the
     * change so it can be restored.
     */
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as UseCaseExecutionScopeBuilder<*>
        val vm = viewModel
        val old = oldList
        scope.onNext = ConsentsCallback(0)
        scope.onError = UsernameRequestLambda(1, vm, old)
        return Unit
    }
}
