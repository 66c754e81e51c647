/*
 * Operations the consents screen can trigger, implemented by ConsentsViewModel.
 */
package consents

import app.consent.UserConsent

interface ConsentsActions {
    fun acceptAll()
    fun openDetails(consent: UserConsent)
    fun loadConsents()
    fun goBack()
    fun toggleConsent(consent: UserConsent)
}
