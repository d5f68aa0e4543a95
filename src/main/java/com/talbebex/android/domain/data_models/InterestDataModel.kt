/*
 * Presents an interest as an item row for the interests adapter, exposing its id, its title and an
 * image built from the id and image id.
 */
package com.talbebex.android.domain.data_models

import com.talbebex.android.base.images.InterestImage
import com.talbebex.android.base.images.images.Image
import com.talbebex.android.domain.models.InterestModel
import com.talbebex.android.ui.screens.after_sign_up.interests.InterestsAdapterItem

class InterestDataModel(val interestModel: InterestModel) : DataModel, InterestsAdapterItem {

    override val interestsAdapterItemType: Int get() = InterestsAdapterItem.ITEM

    val id: Long get() = interestModel.id
    val title: String get() = interestModel.title
    /**
     * A new image object is built on every access.
     */
    val image: Image get() = InterestImage(id, interestModel.imageId)

}
