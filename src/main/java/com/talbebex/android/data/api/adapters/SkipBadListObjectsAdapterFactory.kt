/*
 * Lets Moshi decode a JSON array into a List while discarding elements that fail to decode, so one
 * bad element does not fail the whole list. The factory handles only unannotated List types. Its
 * adapter decodes each element with the element-type adapter from a peeked copy, then skips that
 * element in the main reader whether or not it decoded. Writing is handed to the next List adapter
 * in Moshi's chain.
 */
package com.talbebex.android.data.api.adapters

import com.talbebex.android.base.utils.CrashlyticsIgnoreExceptionsUtils
import com.microsoft.appcenter.crashes.Crashes
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import io.sentry.Sentry

import java.io.IOException
import java.lang.reflect.Type

class SkipBadListObjectsAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Returning null passes annotated types and types that are not List on to Moshi's other
        // factories.
        if (!annotations.isNullOrEmpty() || Types.getRawType(type) != List::class.java) {
            return null
        }
        // nextAdapter looks past this factory, so writing uses the ordinary List adapter and
        // cannot come back into this one.
        val delegate = moshi.nextAdapter<List<Any>>(this@SkipBadListObjectsAdapterFactory, type, annotations)
        val elementAdapter = moshi.adapter<Any>(Types.collectionElementType(type, List::class.java))
        return SkipBadListObjectsAdapter(delegate, elementAdapter)
    }

    // Reads list elements one by one and drops the ones that fail to parse
    private class SkipBadListObjectsAdapter<T>(
        private val delegate: JsonAdapter<List<T>>,
        private val elementAdapter: JsonAdapter<T>
    ) : JsonAdapter<List<T>>() {
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader): List<T> {
            val elements: MutableList<T> = ArrayList()
            reader.beginArray()
            while (reader.hasNext()) {
                // peekJson reads the element without consuming it, so a failure partway through an
                // object still leaves the main reader at that element for skipValue.
                val peeked = reader.peekJson()
                try {
                    elementAdapter.fromJson(peeked)?.let { element ->
                        elements.add(element)
                    }
                } catch (e: JsonDataException) {
                    // Only JsonDataException is caught, and it is reported unless isIgnore flags
                    // it. An IOException from malformed JSON still aborts the whole list.
                    if (!CrashlyticsIgnoreExceptionsUtils.isIgnore(e) && ("prod" == "prod" || "prod" == "alpha" || "prod" == "ci")) {
                        Crashes.trackError(e)
                        Sentry.captureException(e)
                    }
                }
                // Runs after both success and failure. For [good, bad, good], both good elements
                // end up in the result.
                reader.skipValue()
            }
            reader.endArray()
            return elements
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, value: List<T>?) {
            delegate.toJson(writer, value)
        }
    }
}
