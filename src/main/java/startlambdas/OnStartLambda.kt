/*
 * Runs at the start of a consents save. It stores the consents being sent in the onboarding view
 * model's state, using the state flow's update so the copy is built from the latest value.
 */
package startlambdas

import app.onboarding.consents.OnboardingConsentsViewModel
import app.consent.UserConsent
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.update

/**
 * Start callback of an onboarding consents save: variant 1 marks the consents being sent as in
 * flight, which blocks further accept and toggle calls until the save ends.
 */
class OnStartLambda(
    private val variant: Int,
    private val viewModel: OnboardingConsentsViewModel,
    private val consents: ImmutableList<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // The when has only an else branch, so every variant takes this path. The cast is
        // unchecked because the list's element type is erased at runtime.
        when (variant) {
            else -> viewModel.state.update { it.copy(consentsWithLoadingState = consents as ImmutableList<UserConsent>) }
        }
    }
}
