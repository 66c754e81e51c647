package usecase

/**
 * Completion errors are ignored here; reporting goes through the error callback instead.
 */
class FlowUseCaseExecuteOnComplete() {
    // Swallows the error without any further handling
    fun execute(error: Throwable) = Unit
}
