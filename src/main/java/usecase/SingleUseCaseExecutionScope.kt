/*
 * Holds the callbacks for one single use case run.
 */
package usecase

class SingleUseCaseExecutionScope<T>(
    val onStart: OnStart,
    val onNext: (T) -> Any?,
    val onError: OnError,
)
