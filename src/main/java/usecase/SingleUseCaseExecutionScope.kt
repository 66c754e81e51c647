package usecase

/**
 * Callbacks for a use case that yields one result.
 */
class SingleUseCaseExecutionScope<T>(
    val onStart: OnStart,
    val onNext: (T) -> Unit,
    val onError: OnError,
) {

    /**
     * Callbacks are nullable here and are fixed when the scope is built.
     */
    class SingleUseCaseExecutionScopeBuilder<T> {
        var onStart: OnStart? = null
        var onNext: ((T) -> Unit)? = null
        var onError: OnError? = null
    }
}
