/*
 * Base for single-result use cases; invoke is a suspend forward to build, so callers may use
 * either one but must be inside a coroutine.
 */
package usecase

import kotlinx.coroutines.Job

/**
 * A use case that computes one result for its arguments; view models run it through
 * SharedViewModel.startStateFlow.
 */
abstract class UseCase<ARGS, T> {

    /**
     * The run a view model started last; starting a new run cancels it.
     */
    var job: Job? = null

    abstract suspend fun build(args: ARGS): T

    suspend operator fun invoke(args: ARGS): T = build(args)
}
