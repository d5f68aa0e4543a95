/*
 * Read-only wrapper exposing the id, provider id and text of a PackageBandNameModel; each getter
 * reads straight from the wrapped model.
 */
package com.talbebex.android.domain.data_models

import com.talbebex.android.domain.models.provider.PackageBandNameModel

class PackageBandNameDataModel(private val packageBandNameDataModel: PackageBandNameModel) :
    DataModel {

    val id: Long
        get() = packageBandNameDataModel.id

    val providerId: Long
        get() = packageBandNameDataModel.providerId

    val text: String?
        get() = packageBandNameDataModel.text
}
