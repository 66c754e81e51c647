package usecase

class FlowUseCaseExecuteOnStart<T, M>(
    private val scope: FlowUseCaseExecutionScope<T, M>,
) {
    /**
     * Deliberately empty; flow runs have no start callback.
     */
    fun execute() {
        // Nothing is invoked when the flow starts
    }
}
