/*
 * Zero-argument action that, by `kind`, puts the BrasaLor save button into loading, sets the
 * PrivaRel state to LOADING, or resets password-change input. Kind 0 is the onStart hook installed
 * by BiometricResultHandler kind 0.
 */
package zenrelio

import usage.LoadingStatus
import passwordchange.PasswordChangeActions
import privarel.PrivaRelViewModel
import privarel.PrivaRelViewState

// Merged zero-argument callback: `kind` selects the behaviour, `payload` is the captured value.
class StateUpdateAction(val kind: Int, val payload: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val targetVM: BrasaLorViewModel = payload as BrasaLorViewModel
                val oldState = targetVM.uiState.value as BrasaLorViewState
                targetVM.uiState.value =
                    oldState.copy(isSaveButtonLoading = true)
                Unit
            }
            1 -> {
                val targetVM = payload as PrivaRelViewModel
                var oldState: PrivaRelViewState
                // The read and compareAndSet repeat until no other write lands between them, so a
                // concurrent update to the PrivaRel state is not overwritten; kind 0 instead
                // assigns directly.
                do {
                    oldState = targetVM.uiState.value as PrivaRelViewState
                } while (!targetVM.uiState.compareAndSet(
                        oldState,
                        PrivaRelViewState.copy(
                            oldState,
                            null,
                            null,
                            null,
                            null,
                            null,
                            false,
                            LoadingStatus.LOADING,
                            null,
                            191
                        )
                    ))
                Unit
            }
            else -> {
                val targetVM = payload as PasswordChangeActions
                // Any kind other than 0 and 1 lands here.
                targetVM.reset()
                Unit
            }
        }
    }
}
