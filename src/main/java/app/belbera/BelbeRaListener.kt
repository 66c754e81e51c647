package app.belbera

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Actions the remaining-units screen can trigger.
 */
interface BelbeRaListener {
    /** The screen's state, which the view model keeps. */
    val state: MutableStateFlow<BelbeRaViewState>

    fun close()

    fun loadUnits()

    fun activateTariff()
}
