/*
 * Runs the use case once on its stored input and returns its result.
 */
package usecase

class SingleUseCaseExecuteCoroutine<T, M>(
    private val useCase: UseCase<T, M>,
    private val input: T,
) {
    suspend fun execute(): M = useCase(input)
}
