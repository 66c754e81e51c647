package zenrelio

import kotlinx.coroutines.flow.FlowCollector
import fenvemex.FenveMexUseCase
import ui.arch.update

/**
 * Turns each distinct phone number into a name lookup whose result is written back to the state.
 */
internal class FavoriteNumberFlowCollector(
    private val viewModel: BrasaLorViewModel
) : FlowCollector<String> {
    // Looks up the entered number using the current state, not the emitted value
    override suspend fun emit(value: String) {
        // Reads the phone number again from state, which may be newer than the emitted value.
        viewModel.startStateFlow(
            viewModel.saveUseCase,
            FenveMexUseCase.Args(msisdn = viewModel.uiState.value.phoneNumber)
        ) { name ->
            viewModel.uiState.update { copy(nameForPhoneNumber = name) }
        }
    }
}
