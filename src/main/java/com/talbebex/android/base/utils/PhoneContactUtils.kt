/*
 * Reads the device's email contacts through the Contacts provider and merges their rows into one
 * UserContactModel per contact.
 */
package com.talbebex.android.base.utils

import android.content.Context
import android.provider.ContactsContract
import com.talbebex.android.domain.models.UserContactModel

object PhoneContactUtils {

    /**
     * The address-book contacts that have at least one email, each with all its emails, in the
     * order of their names. Needs the READ_CONTACTS permission.
     */
    @JvmStatic
    fun getUsersFromPhoneContacts(context: Context): List<UserContactModel> {
        // Keyed by contact id. Insertion order keeps the cursor's name sort, because a contact's
        // first row fixes its place.
        val contacts = LinkedHashMap<Long, UserContactModel>()
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Email.CONTACT_ID,
            ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Email.ADDRESS
        )
        // A null cursor yields an empty list, and use closes the cursor even if reading fails.
        context.contentResolver.query(
            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
            projection,
            null,
            null,
            ContactsContract.Contacts.DISPLAY_NAME + " ASC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val id = cursor.getLong(0)
                val name = cursor.getString(1) ?: ""
                // Rows without an address are skipped, so a contact with no email never appears.
                val email = cursor.getString(2) ?: continue
                // A further email row of the same contact is added to the existing model instead
                // of creating a second entry.
                contacts.getOrPut(id) { UserContactModel(id, name) }.addEmail(email)
            }
        }
        return contacts.values.toList()
    }
}
