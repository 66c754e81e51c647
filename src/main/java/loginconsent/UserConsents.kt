package loginconsent

import app.consent.UserConsent

/** The user's consents as loaded at sign-in. */
typealias UserConsents = List<UserConsent>
