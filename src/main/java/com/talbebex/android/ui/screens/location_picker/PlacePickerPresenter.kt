/*
 * Drives the place picker screen, connecting the places helper, showing the launcher's title, hint
 * and initial query, and running searches and place lookups off the main thread. Results return on
 * the main thread to the view. A shared counter lets only the newest search update the list and
 * its spinner. onDestroy disconnects the helper.
 */
package com.talbebex.android.ui.screens.location_picker

import com.talbebex.android.base.mvp.BaseActivity
import com.talbebex.android.base.mvp.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

@InjectViewState
class PlacePickerPresenter(
        val locationPreviewLauncher: PlacePickerPreviewLauncher
) : BasePresenter<PlacePickerView>() {
    val placesHelper: PlacesHelper = GooglePlacesHelper(application)

    /**
     * Each search increments this and keeps its own id, so a reply whose id no longer matches is
     * dropped. Example: searches 1 and 2 start and 1 finishes last, so its results are ignored and
     * the spinner stays on until 2 finishes.
     */
    private var lastSearchId = 0

    fun prepareGoogleApiClient(activity: BaseActivity) {
        placesHelper.connect(activity, {
            // The initial query is shown only after the connect success callback runs, and only if
            // the launcher's location is non-empty.
            if (locationPreviewLauncher.location.isNotEmpty()) {
                viewState.showSearchQuery(locationPreviewLauncher.location)
            }
        }, {})
        viewState.showToolbarTitle(locationPreviewLauncher.toolbarTitle)
        viewState.showSearchTextHint(locationPreviewLauncher.searchTextHint)
    }

    fun onSearch(text: String) {
        val searchId = ++lastSearchId
        viewState.showSearchProgress(true)

        placesHelper.search(text)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    if (searchId == lastSearchId) viewState.showPlaces(it)
                }
                .doFinally {
                    if (searchId == lastSearchId) viewState.showSearchProgress(false)
                }
                .bindSubscribe()
    }

    fun onPlaceClicked(place: PickedPlaceResult) {
        viewState.showProgress(true)

        placesHelper.place(place.placeId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    viewState.closeWithResult(it)
                }
                .doFinally {
                    viewState.showProgress(false)
                }
                .bindSubscribe()
    }

    override fun onDestroy() {
        super.onDestroy()
        placesHelper.disconnect()
    }
}
