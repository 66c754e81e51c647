/*
 * Callback that switches the owner's state to LOADING, keeping all other fields.
 */
package obvofen

import usage.LoadingStatus

internal class ResetStateAction(private val owner: ObvoFenViewModel) : () -> Unit {
    override fun invoke() {
        owner.state.value = owner.state.value.copy(status = LoadingStatus.LOADING)
    }
}
