/*
 * The roaming screen passes this to its pull-to-refresh content, which gets write access to the
 * state through it.
 */
package roamingui

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the roaming screen's state and clears its error.
 */
interface ActionHandler {
    val stateFlow: MutableStateFlow<RoamingState>

    fun resetState()
}
