/*
 * Wraps one of four no-argument calls as a function value; variant picks which one, and receiver
 * must be of the matching type or the cast throws ClassCastException.
 */
package app.navigation.compose

import app.payment.PaymentViewModel
import app.onboarding.OnboardingNavigator

class PaymentNavigationRef(
    private val variant: Int,
    private val receiver: Any,
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> (receiver as OnboardingNavigator).onBack()
            1 -> (receiver as PaymentViewModel).onAddPaymentDetails()
            2 -> (receiver as ScreenNavigator).onBack()
            else -> (receiver as ConsentActions).acceptAllConsents()
        }
    }
}
