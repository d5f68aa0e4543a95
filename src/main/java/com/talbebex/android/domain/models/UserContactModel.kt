package com.talbebex.android.domain.models

class UserContactModel(
    val id: Long,
    val name: String,
    val emails: MutableList<String> = mutableListOf()
) {

    /**
     * The first email, which the row shows and the invitation goes to; an empty list gives an empty string.
     */
    val formattedEmails: String get() = emails.firstOrNull() ?: ""

    /**
     * Skips exact duplicates only; emails differing in case are both kept.
     */
    fun addEmail(email: String) {
        if (!emails.contains(email)) {
            emails.add(email)
        }
    }
}
