/*
 * Pairs a gym id with message text; both are required and can be reassigned.
 */
package com.talbebex.android.data.api.request

class MessageRequestWrapper(
    var gymId: Long,
    var messageText: String,
)
