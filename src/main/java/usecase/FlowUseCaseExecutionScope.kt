package usecase

import usecasecontext.FlowUseCaseCoroutineContext

/**
 * Bundles the callbacks and coroutine context for one flow use case run.
 */
class FlowUseCaseExecutionScope<T, M>(
    val context: FlowUseCaseCoroutineContext,
    val onNext: OnNext<T, M>,
    val onError: OnError,
    val onComplete: FlowUseCaseCompletion,
) {

    /**
     * Holds only onNext and onError; the context and completion come from elsewhere.
     */
    class FlowUseCaseExecutionScopeBuilder<T, M> {
        var onNext: OnNext<T, M>? = null
        var onError: OnError? = null
    }
}
