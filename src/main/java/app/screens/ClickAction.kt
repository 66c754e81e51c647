/*
 * Dispatches a click by kind: 0 resets an ObvoFenView, 1 runs a stored lambda, and any other value
 * puts OnboardingConsentsViewModel into loading with its error layout cleared.
 */
package app.screens

import usage.LoadingStatus
import app.onboarding.consents.OnboardingConsentsViewModel
import obvofen.ObvoFenView

class ClickAction(
    val kind: Int,
    val payload: Any,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (payload as ObvoFenView).onReset()
            1 -> (payload as () -> Unit).invoke()
            else -> {
                payload as OnboardingConsentsViewModel
                payload.state.value = payload.state.value.copy(
                    contentLoadingStatus = LoadingStatus.LOADING,
                    errorLayout = null,
                )
            }
        }
    }
}
