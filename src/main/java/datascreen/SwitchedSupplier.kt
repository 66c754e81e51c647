/*
 * A start callback that, by kind, puts one of three screens into a loading state just before its
 * run begins.
 */
package datascreen

import privarel.PrivaRelViewModel
import ui.arch.SharedViewModel
import usage.LoadingStatus
import zenrelio.BrasaLorViewModel

/**
 * Start callbacks of several screens' use case runs; [kind] picks the screen and [viewModel] is
 * cast to its view model: 0 the data screen's purchase, 1 the favourite number editor's save,
 * others the biometric setup.
 */
class SwitchedSupplier(
    private val kind: Int,
    private val viewModel: SharedViewModel<*, *>,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            // This spinner is the one DataPackageScreen shows on its second purchase button while
            // purchaseButtonState is LOADING.
            0 -> {
                // The error callback of the same run sets the button back to idle.
                val dataViewModel = viewModel as DataViewModel
                dataViewModel.uiState.value = dataViewModel.uiState.value.copy(purchaseButtonState = LoadingStatus.LOADING)
            }
            1 -> {
                // The favourite number editor's save button shows loading through its own boolean
                // flag.
                val editorViewModel = viewModel as BrasaLorViewModel
                editorViewModel.uiState.value = editorViewModel.uiState.value.copy(isSaveButtonLoading = true)
            }
            else -> {
                val biometricViewModel = viewModel as PrivaRelViewModel
                biometricViewModel.uiState.value = biometricViewModel.uiState.value.copy(loadingStatus = LoadingStatus.LOADING)
            }
        }
        return Unit
    }
}
