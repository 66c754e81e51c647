/*
 * A contract that resolves a phone number to a contact's display name.
 */
package app.platform

/**
 * Finds the name the phone's contacts give a number; null when there is none or it can't be read.
 */
interface ContactLookup {
    fun lookupName(phoneNumber: String): String?
}
