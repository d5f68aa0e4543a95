/*
 * Holds a read-only list of email address strings, which must be passed.
 */
package com.talbebex.android.data.api.request

class SearchContactRequest(
    val emailAddresses: List<String>,
)
