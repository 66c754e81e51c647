package usecase

/**
 * The callbacks a screen sets for one use case run, single or flow; they are nullable here and
 * fixed when the view model builds the execution scope.
 */
class UseCaseExecutionScopeBuilder<T> {
    var onStart: OnStart? = null
    var onNext: ((T) -> Any?)? = null
    var onError: OnError? = null

    /**
     * The result callback under the name most screens set it by; the same field as [onNext].
     */
    var onSuccess: ((T) -> Any?)?
        get() = onNext
        set(value) {
            onNext = value
        }
}
