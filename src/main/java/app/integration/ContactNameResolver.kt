/*
 * Resolves a phone number to a contact's display name in two contacts-provider queries: the
 * phone-lookup filter yields a contact ID, then the data table yields that contact's
 * structured-name display name. lookupName wraps the queries so that any thrown exception also
 * yields null.
 */
package app.integration

import android.net.Uri
import android.provider.ContactsContract
import app.kaktus.mobil.android.App
import app.platform.ContactLookup
import java.io.Serializable

class ContactNameResolver(val app: App) : ContactLookup {

    override fun lookupName(phoneNumber: String): String? {
        // runCatching turns any exception from either query into null, so callers get the same
        // result for an error as for no matching contact.
        return runCatching {
            queryContactName(phoneNumber)
        }.getOrNull()
    }

    fun queryContactName(phoneNumber: String): String? {
        val contentResolver = app.contentResolver

        // Uri.encode escapes the number so that characters such as + or spaces can go into the
        // filter URI's path segment.
        val filterUri = Uri.withAppendedPath(
            ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
            Uri.encode(phoneNumber)
        )

        // Only the first matching row is used when several contacts share the number; no row, or a
        // null cursor, returns null before the second query runs, and use closes the cursor either
        // way.
        val contactId = contentResolver.query(
            filterUri,
            arrayOf(ContactsContract.PhoneLookup._ID),
            null, null, null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                val idIndex = cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup._ID)
                cursor.getLong(idIndex)
            } else {
                null
            }
        } ?: return null

        // Limiting MIMETYPE to the structured-name item type picks the name row out of the
        // contact's many data rows; the ID is passed as a bound string argument, and a missing row
        // or null cursor gives null.
        return contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            arrayOf(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME),
            "${ContactsContract.Data.CONTACT_ID} = ? AND ${ContactsContract.Data.MIMETYPE} = ?",
            arrayOf(contactId.toString(), ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE),
            null
        )?.use { nameCursor ->
            if (nameCursor.moveToFirst()) {
                val nameIndex = nameCursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME)
                nameCursor.getString(nameIndex)
            } else {
                null
            }
        }
    }
}
