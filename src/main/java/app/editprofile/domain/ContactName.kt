package app.editprofile.domain

import app.platform.ContactLookup

/** The name the phone's contacts give [msisdn], whose first letter the profile shows; null when there is none. */
internal fun ContactLookup.formatInitial(msisdn: String): String? = lookupName(msisdn) as String?
