/*
 * Actions the onboarding consents screen can trigger, implemented by OnboardingConsentsViewModel.
 */
package app.onboarding.consents

import app.consent.UserConsent

interface OnboardingConsentsCallbacks {
    fun acceptAllConsents()
    fun openConsentUrl(consent: UserConsent)
    fun onBackClick()
    fun toggleConsent(consent: UserConsent)
}
