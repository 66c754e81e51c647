/*
 * Binds the guide check to startStateFlow with Unit args and turns its Boolean answer into an
 * optional call of show.
 */
package app.dashboard

import app.userguide.IncrementAndCheckMelleTraUseCase
import ui.arch.SharedViewModel

/**
 * The first-use guide check: a true answer ([IncrementAndCheckMelleTraUseCase] counts this
 * visit and tells whether the guide is due) runs [show], which opens the guide sheet; a failure
 * goes to [result].
 */
internal fun SharedViewModel<*, *>.startStateFlowNoArgs(
    logic: IncrementAndCheckMelleTraUseCase,
    result: (Throwable) -> Unit,
    show: () -> Unit,
): Unit = startStateFlow(logic, Unit) {
    // A false answer does nothing, so the guide stays closed.
    onSuccess = { due -> if (due) show() }
    onError = result
}
