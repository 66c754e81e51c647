/*
 * Base for use cases that yield a Flow; invoke only forwards to build, so calling the object and
 * calling build give the same result.
 */
package usecase

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/**
 * A use case whose result is a flow of values; view models collect it through
 * SharedViewModel.startFlow.
 */
abstract class FlowUseCase<ARGS, T> {

    /**
     * The collection a view model started last; starting a new one cancels it.
     */
    var job: Job? = null

    abstract fun build(args: ARGS): Flow<T>

    operator fun invoke(args: ARGS): Flow<T> = build(args)
}
