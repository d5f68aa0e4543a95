/*
 * Contract for event creation or editing that holds image and mode state and builds both an API
 * request and an event domain model from stored data.
 */
package com.talbebex.android.ui.screens.events.create.additionals.preview

import com.talbebex.android.data.api.request.CreateEventRequest
import com.talbebex.android.domain.data_models.EventDataModel

interface CreateEventBehaviour {

    class Image(var oldPictureId: String = "", var newPicturePath: String = "")

    var image: Image
    var isEditMode: Boolean

    fun generateCreateEventModel(): CreateEventRequest
    fun generateEventDataModelBasedOnStoredData(): EventDataModel
}
