package consents2

import app.consent.UserConsent

/**
 * Sorts consents by type in descending order.
 * */
val ReverseConsentComparator = Comparator<UserConsent> { a, b ->
    compareValues(b.type, a.type)
}
