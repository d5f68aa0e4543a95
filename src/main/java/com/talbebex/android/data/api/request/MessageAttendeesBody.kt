/*
 * Wraps a single message text, which is required and can be reassigned.
 */
package com.talbebex.android.data.api.request

class MessageAttendeesBody(
    var messageText: String,
)
