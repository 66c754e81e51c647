/*
 * Turns an index and a stored target into a no-argument action: invoking it picks a branch by
 * index, casts the target to the type that branch needs and updates that object's UI state or
 * loading flag. A target of the wrong type makes the cast throw ClassCastException.
 */
package tls.handshake

import buttons.ButtonActions
import datascreen.DataScreenView
import zenrelio.BrasaLorViewModel
import timber.log.Timber
import calsania.CalsaNiaViewModel
import usage.LoadingStatus

/**
 * Every branch returns Unit.
 */
class ActionThunk(val index: Int, val target: Any?) : () -> Any? {
    override fun invoke(): Any? {
        // Indexes other than 1, 2 and 3, including 0, all fall into the final branch.
        return when (index) {
            // Branch 0 belonged to the TLS library code that shared this class; the app creates none.

            1 -> {
                val target = target as BrasaLorViewModel
                target.uiState.value = target.uiState.value.copy()
                Unit
            }

            2 -> (target as ButtonActions).let {
                Timber.a("Error getting phone number from contact picker")
                it.onSettingsClick()
                Unit
            }

            3 -> {
                (target as DataScreenView).setLoading(true)
                Unit
            }

            else -> {
                val target = target as CalsaNiaViewModel
                target.uiState.value = target.uiState.value.copy(
                    scratchSaleState = LoadingStatus.LOADING,
                    error = null
                )
                Unit
            }
        }
    }
}
