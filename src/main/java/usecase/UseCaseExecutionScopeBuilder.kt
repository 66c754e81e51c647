/*
 * Collects a run's optional callbacks; any callback left null is simply not set.
 */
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
            // onSuccess and onNext share one storage, so the later assignment wins: setting onNext
            // to a and then onSuccess to b leaves b for both.
            onNext = value
        }

    /**
     * The start callback under the name screens that show loading set it by; the same field as
     * [onStart].
     */
    var onLoading: OnStart?
        get() = onStart
        set(value) {
            // Likewise, onLoading overwrites onStart, and onStart overwrites onLoading.
            onStart = value
        }

    /**
     * Called when a flow run completes without an error.
     */
    var onComplete: (() -> Any?)? = null
}
