/*
 * One click handler class serves three unrelated callbacks; kind picks which, and target and
 * argument are cast to match it.
 */
package app.product.card

import app.kaktus.mobil.feature.data.model.ui.dashboard.SpecialUsageItem
import app.kaktus.mobil.feature.data.model.ui.packages.Package
import app.onboarding.consents.OnboardingConsentsCallbacks
import app.consent.UserConsent

class ClickAction(
    val kind: Int,
    val target: Any,
    val argument: Any
) : () -> Unit {
    override fun invoke() {
        // Kind 0 buys the Package and kind 1 passes the SpecialUsageItem's target to a lambda. Any
        // other kind, such as 2 or -1, opens the consent URL. A mismatched target or argument
        // throws ClassCastException.
        when (kind) {
            0 -> (target as BuyClickCallback).invoke(argument as Package)
            1 -> (target as (Any?) -> Unit).invoke((argument as SpecialUsageItem).target)
            else -> (target as OnboardingConsentsCallbacks).openConsentUrl(argument as UserConsent)
        }
    }
}
