package app.calromex.viewmodel

import app.consent.UserConsent
import consent.ConsentType

/** The consent kind, by which the screen finds the app and analytics consents. */
internal val UserConsent.id: ConsentType get() = consentType

/** Whether the user gave this consent. */
internal val UserConsent.isAccepted: Boolean get() = approval
