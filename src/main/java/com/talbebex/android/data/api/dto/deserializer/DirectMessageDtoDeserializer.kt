/*
 * Builds a DirectMessageDto from one JSON object, reading each field by name. Scalar fields go
 * through tryOrNull with zero or empty-string fallbacks, while the three nested profiles are
 * handed to the Gson context through tryToDeserialize.
 */
package com.talbebex.android.data.api.dto.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.talbebex.android.base.ext.tryOrNull
import com.talbebex.android.base.ext.tryToDeserialize
import com.talbebex.android.data.api.dto.ProviderProfileDto
import com.talbebex.android.data.api.dto.v2.DirectMessageDto
import com.talbebex.android.data.api.dto.v2.V2UserProfileDto
import java.lang.reflect.Type

/**
 * Has no fields, so each result depends only on the JSON passed in.
 */
class DirectMessageDtoDeserializer : JsonDeserializer<DirectMessageDto> {

    override fun deserialize(
        jsonElement: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): DirectMessageDto {
        // Gson's asJsonObject throws when the element is not a JSON object, so an array or
        // primitive fails here rather than yielding a default message.
        val jsonObject = jsonElement.asJsonObject
        // A default applies whenever tryOrNull yields null; for example, a null result for status
        // gives 0, and for text gives "".
        return DirectMessageDto(
            id = jsonObject.get("id").tryOrNull { it.asLong } ?: 0,
            userProfileId = jsonObject.get("userProfileId").tryOrNull { it.asLong } ?: 0,
            authorId = jsonObject.get("authorId").tryOrNull { it.asLong } ?: 0,
            recipientId = jsonObject.get("recipientId").tryOrNull { it.asLong } ?: 0,
            posted = jsonObject.get("posted").tryOrNull { it.asLong } ?: 0,
            gymId = jsonObject.get("gymId").tryOrNull { it.asLong } ?: 0,
            status = jsonObject.get("status").tryOrNull { it.asInt } ?: 0,
            text = jsonObject.get("text").tryOrNull { it.asString } ?: "",
            updated = jsonObject.get("updated").tryOrNull { it.asLong } ?: 0,
            gymProfile = jsonObject.get("gymProfile").tryToDeserialize(context, ProviderProfileDto::class),
            authorProfile = jsonObject.get("authorProfile").tryToDeserialize(context, V2UserProfileDto::class),
            recipientProfile = jsonObject.get("recipientProfile").tryToDeserialize(context, V2UserProfileDto::class),
        )
    }
}
