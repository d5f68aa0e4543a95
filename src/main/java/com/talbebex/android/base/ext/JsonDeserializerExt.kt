/*
 * Wraps Gson deserialization so that an absent or unparsable element yields null instead of
 * throwing.
 */
package com.talbebex.android.base.ext

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.microsoft.appcenter.crashes.Crashes

import kotlin.reflect.KClass

inline fun <T> JsonElement?.tryOrNull(block: (JsonElement) -> T?): T? {
    if (this == null) return null
    return try {
        block(this)
    } catch (e: Exception) {
        // The failure is reported to App Center before being swallowed; a null receiver returns
        // early without any report.
        Crashes.trackError(e)
        null
    }
}

fun <T : Any> JsonElement?.tryToDeserialize(
    context: JsonDeserializationContext,
    cl: KClass<T>
): T? = tryOrNull {
    context.deserialize(it, cl.java)
}
