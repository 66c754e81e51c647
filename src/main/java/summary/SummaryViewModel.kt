/*
 * Base class for screens whose summary load takes no input; each subclass supplies the use case
 * that the shared retry callbacks run again.
 */
package summary

import ui.arch.SharedViewModel
import usecase.UseCase

/**
 * A screen that loads its summary with [useCase] and, through the shared callbacks
 * (handlers.EventHandler kind 4, ixbenix.DeactivateResultHandler kind 4), runs it again after a
 * failure.
 */
abstract class SummaryViewModel : SharedViewModel<Unit, Nothing>() {
    abstract val useCase: UseCase<Unit, Any?>
}
