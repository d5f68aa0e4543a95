/*
 * Holds either a list of messages or a single message; both may be null.
 */
package com.talbebex.android.data.api.dto.v2

class DirectMessageDtoResponseWrapper(
    val messages: List<DirectMessageDto>? = null,
    val message: DirectMessageDto? = null
)
