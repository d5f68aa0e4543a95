/*
 * Wraps the Places SDK behind PlacesHelper and turns its Task callbacks into RxJava Singles.
 * connect initializes the SDK, then creates a client and an autocomplete session token; it must
 * run before search or place, because both read those lateinit fields. search sends the query as
 * an address-only autocomplete request and maps each prediction to a PickedPlaceResult that
 * carries its text parts and place id. place then fetches details for one id and adds the country
 * code and coordinates. Failures reach subscribers as a MessageException with a fixed message.
 */
package com.talbebex.android.ui.screens.location_picker

import android.content.Context
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.PlaceTypes
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.talbebex.android.base.mvp.BaseActivity
import com.talbebex.android.domain.exceptions.MessageException
import io.reactivex.Single

class GooglePlacesHelper(
        val app: Context
) : PlacesHelper {

    /**
     * Set only by connect; reading this or sessionToken before connect has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var placesClient: PlacesClient
    lateinit var sessionToken: AutocompleteSessionToken


    override fun connect(activity: BaseActivity, onSuccess: () -> Unit, onFailed: () -> Unit) {
        // The SDK is initialized at most once per process, but each connect still builds a new
        // client and a new session token.
        if (!Places.isInitialized()) {
            Places.initializeWithNewPlacesApiEnabled(app, "YOUR_PLACES_API_KEY")
        }
        placesClient = Places.createClient(app)
        sessionToken = AutocompleteSessionToken.newInstance()
        // onSuccess runs right after setup, and onFailed is not called on this path.
        onSuccess()
    }

    /**
     * An empty query emits an empty list without any network request, so clearing the search box
     * clears the results.
     */
    override fun search(search: String): Single<List<PickedPlaceResult>> =
            Single.create { emitter ->
                if (search.isEmpty()) emitter.onSuccess(emptyList())
                else {
                    // Every search after one connect reuses the same session token, and results
                    // are restricted to address-type places.
                    val request = FindAutocompletePredictionsRequest.builder()
                            .setSessionToken(sessionToken)
                            .setQuery(search)
                            .setTypesFilter(listOf(PlaceTypes.ADDRESS))
                            .build()
                    // The request is asynchronous, so the Single completes only when one of the
                    // two listeners fires.
                    placesClient.findAutocompletePredictions(request)
                            .addOnSuccessListener { response ->
                                val autocompleteData =
                                        response.autocompletePredictions.map { prediction ->
                                            PickedPlaceResult(
                                                    placeName = prediction.getFullText(null).toString(),
                                                    placePrimary = prediction.getPrimaryText(null).toString(),
                                                    placeSecondary = prediction.getSecondaryText(null).toString(),
                                                    placeId = prediction.placeId
                                            )
                                        }
                                // The callback can arrive after the subscriber has disposed, so
                                // nothing is emitted in that case.
                                if (!emitter.isDisposed) emitter.onSuccess(autocompleteData)
                            }.addOnFailureListener {
                                // The SDK's own exception is dropped, and subscribers see only
                                // this fixed message.
                                if (!emitter.isDisposed) emitter.onError(
                                        MessageException("Location search failed")
                                )
                            }
                }
            }

    /**
     * Only the listed fields are requested. Both placeName and placePrimary get the display name,
     * and the id passed in is returned unchanged as placeId.
     */
    override fun place(id: String): Single<PickedPlaceResult> =
            Single.create { emitter ->
                val placeFields = listOf(
                        Place.Field.ID,
                        Place.Field.DISPLAY_NAME,
                        Place.Field.FORMATTED_ADDRESS,
                        Place.Field.ADDRESS_COMPONENTS,
                        Place.Field.LOCATION
                )
                // The request carries no session token, unlike search.
                val request = FetchPlaceRequest.builder(id, placeFields).build()
                placesClient.fetchPlace(request)
                        .addOnSuccessListener { response ->
                            val place = response.place
                            // location may be null. The result then carries a null location rather
                            // than a zero coordinate.
                            val coord = place.location
                            // Short name of the first component whose primary type is "country"
                            val shortName = place.addressComponents
                                    ?.asList()
                                    ?.firstOrNull { component ->
                                        component.types.first() == "country"
                                    }?.shortName
                            if (!emitter.isDisposed) emitter.onSuccess(
                                    PickedPlaceResult(
                                            placeName = place.displayName.toString(),
                                            placePrimary = place.displayName.toString(),
                                            placeSecondary = place.formattedAddress.toString(),
                                            placeId = id,
                                            countryCode = shortName,
                                            location = if (coord == null)
                                                null
                                            else
                                                PickedPlaceResult.Location(
                                                        latitude = coord.latitude,
                                                        longitude = coord.longitude
                                                )
                                    )
                            )
                        }.addOnFailureListener {
                            if (!emitter.isDisposed) emitter.onError(MessageException("Place loading failed"))
                        }
            }

    override fun disconnect() {}

}
