package usecase

import co.touchlab.kermit.Logger

/** Called before a run starts. */
typealias OnStart = () -> Any?

/** Receives each result; [M] is what the callback gives back. */
typealias OnNext<T, M> = (T) -> M

/** Receives the failure of a run. */
typealias OnError = (Throwable) -> Any?

/** Called when a flow completes without an error. */
typealias FlowUseCaseCompletion = () -> Unit

/**
 * Failures of use case runs are logged under one tag before their error callback runs.
 */
internal val GlobalOnErrorLogger: Logger = Logger.withTag("GlobalOnErrorLogger")
