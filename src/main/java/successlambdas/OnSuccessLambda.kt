/*
 * Callback for a finished consents save: it empties the list of consents still loading. update
 * applies the copy atomically against other changes to the state flow.
 */
package successlambdas

import app.onboarding.consents.OnboardingConsentsViewModel
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.update

/**
 * Success callback of an onboarding consents save: variant 2 ends the in-flight state, so accept
 * and toggle work again; the new consents arrive through the consents flow.
 */
class OnSuccessLambda(
    private val variant: Int,
    private val viewModel: OnboardingConsentsViewModel,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (variant) {
            else -> viewModel.state.update { it.copy(consentsWithLoadingState = persistentListOf()) }
        }
    }
}
