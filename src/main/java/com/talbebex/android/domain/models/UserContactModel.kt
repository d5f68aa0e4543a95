package com.talbebex.android.domain.models

class UserContactModel(
    val id: Long,
    val name: String,
    val emails: MutableList<String> = mutableListOf()
) {

    /**
     * Puts one email on each line; an empty list gives an empty string.
     */
    val formattedEmails: String get() {
        return StringBuilder().apply {
            emails.forEach {
                this.append(it).append('\n')
            }
            // Drop the trailing line break
            if (this.isNotEmpty()) {
                this.delete(this.length - 1, this.length)
            }
        }.toString()
    }

    /**
     * Skips exact duplicates only; emails differing in case are both kept.
     */
    fun addEmail(email: String) {
        if (!emails.contains(email)) {
            emails.add(email)
        }
    }
}
