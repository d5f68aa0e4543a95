/*
 * Abstracts a place source: connect takes an activity and two callbacks, and search and place
 * return RxJava Singles of PickedPlaceResult.
 */
package com.talbebex.android.ui.screens.location_picker

import com.talbebex.android.base.mvp.BaseActivity
import io.reactivex.Single

interface PlacesHelper {
    fun connect(
        activity: BaseActivity,
        onSuccess: () -> Unit,
        onFailed: () -> Unit
    )
    fun disconnect()
    fun search(search: String): Single<List<PickedPlaceResult>>
    fun place(id: String): Single<PickedPlaceResult>
}
