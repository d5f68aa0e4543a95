/*
 * Keeps a value as JSON text with its KClass and rebuilds it on demand: createEncodedObject
 * serialises with the given Gson, while obj decodes through injector.gson.
 */
package com.talbebex.android.base.android

import com.google.gson.Gson
import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.toOptional
import com.talbebex.android.injector
import com.microsoft.appcenter.crashes.Crashes
import kotlin.reflect.KClass

class EncodedObject<T : Any>(val encodedObjectString: String, val kClass: KClass<T>) {

    companion object {
        fun <T : Any> createEncodedObject(items: T, gson: Gson, kClass: KClass<T>) =
                EncodedObject(gson.toJson(items), kClass)

        private fun <T : Any> restoreObject(raw: String, gson: Gson, kClass: KClass<T>): Optional<T> = when {
            raw.isEmpty() -> Optional.empty()
            else -> try {
                gson.fromJson(raw, kClass.java).toOptional()
            } catch (e: Exception) {
                Crashes.trackError(e)
                Optional.empty<T>()
            }
        }
    }

    /**
     * Decoded once, on first read; the result, empty or not, is cached.
     */
    val obj: Optional<T> by lazy {
        restoreObject(encodedObjectString, injector.gson, kClass)
    }
}
