/*
 * Converts direct message DTOs, singly or as a list, into MessageModel objects with defaults for
 * missing fields.
 */
package com.talbebex.android.domain.mappers

import com.talbebex.android.data.api.dto.v2.DirectMessageDto
import com.talbebex.android.domain.models.messages.MessageModel

class MessagesMapper {

    fun mapToMessagesModel(list: List<DirectMessageDto>): List<MessageModel> {
        // Entries with a null id are dropped first, so the list version never reaches the id
        // assertion in mapToMessageModel, which throws when that method is called directly.
        return list.filter { it.id != null }.map { mapToMessageModel(it) }
    }

    fun mapToMessageModel(directMessageDto: DirectMessageDto): MessageModel {
        return MessageModel(
            directMessageDto.id!!,
            directMessageDto.authorId ?: 0,
            directMessageDto.recipientId ?: 0,
            directMessageDto.posted ?: 0L,
            directMessageDto.status ?: 0,
            directMessageDto.gymId ?: 0L,
            directMessageDto.text ?: "",
            directMessageDto.updated ?: 0L
        )
    }
}
