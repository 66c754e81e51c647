/*
 * For every kind, turns the HistoryViewState passed in into one that holds the captured list, with
 * loading ended and the error cleared. p1 must be a HistoryViewState and captured a non-null List,
 * or the casts throw.
 */
package app.widgetconfig

import history.HistoryViewState
import usage.LoadingStatus

/**
 * State reducers sharing one class; [kind] selects the body. Kind 8 puts a loaded history list
 * ([captured]) on screen and ends loading.
 */
class MultiUpdateLambda(val kind: Int, val captured: Any?) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        else -> (p1 as HistoryViewState).copy(loadingStatus = LoadingStatus.IDLE, errorLayout = null, items = captured as List<*>)
    }
}
