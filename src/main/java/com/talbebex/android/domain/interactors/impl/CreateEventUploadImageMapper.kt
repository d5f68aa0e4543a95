/*
 * Puts an uploaded image string on a create-event request as its default picture.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.request.CreateEventRequest

import io.reactivex.functions.Function

internal class CreateEventUploadImageMapper(
    private val createEvent: CreateEventRequest
) : Function<String, CreateEventRequest> {
    override fun apply(t: String): CreateEventRequest {
        // Changes and returns the instance held since construction, so each call alters that same
        // request.
        return createEvent.apply {
            defaultPicture = t
        }
    }
}
