package consent

/** A user's consent, under the name the onboarding consent filter uses. */
typealias Consent = app.consent.UserConsent
