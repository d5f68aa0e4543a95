/*
 * Holds a list as a JSON array string together with the array class Gson needs to read it back.
 * The companion encodes a list with a given Gson or the injector's. list decodes lazily, once,
 * with the injector's Gson, and gives an empty list for an empty string or a parse failure.
 */
package com.talbebex.android.base.android

import com.google.gson.Gson
import com.talbebex.android.injector
import com.microsoft.appcenter.crashes.Crashes
import kotlin.reflect.KClass

class EncodedArray<T>(val encodedArrayString: String, val kClass: KClass<Array<T>>) {

    companion object {

        fun <T> createEncodedArray(
            items: List<T>,
            gson: Gson,
            kClass: KClass<Array<T>>
        ): EncodedArray<T> {
            val encodedArray = gson.toJson(items)
            return EncodedArray(encodedArray, kClass)
        }

        fun <T> createEncodedArray(
            items: List<T>,
            kClass: KClass<Array<T>>
        ): EncodedArray<T> {
            val encodedArray = injector.gson.toJson(items)
            return EncodedArray(encodedArray, kClass)
        }

        private fun <T> restoreList(
            raw: String,
            gson: Gson,
            kClass: KClass<Array<T>>
        ): List<T> {
            if (raw.isEmpty()) return emptyList()

            return try {
                // Reading into Array<T> rather than List<T> gives Gson the element type, which a
                // plain List class would lose to erasure.
                val array = gson.fromJson(raw, kClass.java)
                array.toList()
            } catch (e: Exception) {
                Crashes.trackError(e)
                emptyList()
            }
        }
    }

    val list: List<T> by lazy {
        restoreList(encodedArrayString,
            injector.gson,
            kClass
        )
    }
}
