/*
 * Passes one emitted value to the scope's onNext callback.
 */
package usecase

class FlowUseCaseExecuteOnNext<T, M>(
    private val value: T,
    private val scope: FlowUseCaseExecutionScope<T, M>,
) {
    fun execute() {
        scope.onNext.invoke(value)
    }
}
