package fenvemex

import app.platform.ContactLookup

/** The name the phone's contacts give [msisdn]; empty when there is none. */
internal suspend fun ContactLookup.lookup(msisdn: String): String = lookupName(msisdn) as String? ?: ""
