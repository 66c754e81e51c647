package usecase

/**
 * Bundles the callbacks for one flow use case run.
 */
class FlowUseCaseExecutionScope<T, M>(
    val onStart: OnStart,
    val onNext: OnNext<T, M>,
    val onError: OnError,
    val onComplete: FlowUseCaseCompletion,
)
