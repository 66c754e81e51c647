package userselection

import app.platform.ContactLookup

/** The name the phone's contacts give [msisdn], or null when there is none. */
internal suspend fun ContactLookup.findName(msisdn: String): String? = lookupName(msisdn) as String?

/** The same as [findName]; the user management flow looks names up under this name. */
internal suspend fun ContactLookup.lookup(msisdn: String): String? = findName(msisdn)
