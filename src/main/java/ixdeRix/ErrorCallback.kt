/*
 * Maps an integer kind to one of four reactions on a SharedViewModel: clearing a stored phone
 * number or name, logging a Throwable, or sending a settings navigation event that carries a
 * Boolean flag. Each branch casts target to the concrete view model its kind expects.
 */
package ixdeRix

import privarel.PrivaRelViewModel
import privarel.NavigateToSettingsEvent
import zenrelio.BrasaLorViewModel
import app.lordalin.LordaLinViewModel
import ui.arch.SharedViewModel

internal class ErrorCallback(
    private val target: SharedViewModel<*, *>,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> {
                val viewModel = target as IxdeRixViewModel
                val uiState = viewModel.uiState
                uiState.value = uiState.value.copy(contactPhoneNumber = null)
                Unit
            }

            1 -> {
                val viewModel = target as BrasaLorViewModel
                val uiState = viewModel.uiState
                uiState.value = uiState.value.copy(nameForPhoneNumber = null)
                Unit
            }

            2 -> {
                val e = value as Throwable
                val viewModel = target as LordaLinViewModel
                viewModel.logError(e)
                Unit
            }

            else -> {
                // Any kind other than 0, 1 or 2 lands here, so value must be a Boolean and target
                // a PrivaRelViewModel.
                val booleanValue = value as Boolean
                val viewModel = target as PrivaRelViewModel
                viewModel.sendUiEvent(NavigateToSettingsEvent(isMsisdnChanged = booleanValue))
                Unit
            }
        }
}
