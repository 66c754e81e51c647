/*
 * Casts the target to BrasaLorViewModel and writes a copy of its UI state with the disclaimer set
 * to null, leaving every other field unchanged, the number included.
 */
package callbacks

import zenrelio.BrasaLorViewModel

/**
 * Dialog button callbacks of a screen; [kind] 1 is the favourite number editor's cancel on the
 * maximum changes disclaimer, which closes the disclaimer and keeps the number as it is.
 */
class FavoriteNumberCallback(
    private val kind: Int,
    private val target: Any,
) : () -> Any? {
    override fun invoke(): Any? {
        val viewModel = target as BrasaLorViewModel
        viewModel.uiState.value = viewModel.uiState.value.copy(maximumChangesDisclaimer = null)
        return Unit
    }
}
