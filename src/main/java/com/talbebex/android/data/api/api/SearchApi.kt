/*
 * Retrofit interface for search: each method POSTs a request object as the body and receives
 * results through an RxJava Single, which errors on non-2xx replies. Contact lookup uses the v1
 * path and a V2 response wrapper, while the others use v3 and plain lists.
 */
package com.talbebex.android.data.api.api

import com.talbebex.android.data.api.dto.EventDto
import com.talbebex.android.data.api.dto.ProviderProfileDto
import com.talbebex.android.data.api.dto.UserProfileDto
import com.talbebex.android.data.api.dto.v2.V2UserProfileDtoResponse
import com.talbebex.android.data.api.request.SearchContactRequest
import com.talbebex.android.data.api.request.SearchEventsRequest
import com.talbebex.android.data.api.request.SearchProviderRequest
import com.talbebex.android.data.api.request.SearchUserRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface SearchApi {

    @POST("v1/search/findcontact")
    fun findContact(@Body oneUserEmailAddresses: SearchContactRequest): Single<V2UserProfileDtoResponse>

    @POST("v3/search/events")
    fun searchEvents(@Body request: SearchEventsRequest): Single<List<EventDto>>

    @POST("v3/search/users")
    fun searchUsers(@Body request: SearchUserRequest): Single<List<UserProfileDto>>

    @POST("v3/search/providers")
    fun searchProviders(@Body request: SearchProviderRequest): Single<List<ProviderProfileDto>>
}
