/*
 * Retrofit endpoint that lists the countries an account can use.
 */
package com.talbebex.android.data.api.api

import com.talbebex.android.data.api.dto.CountryDto
import io.reactivex.Single
import retrofit2.http.GET

interface InfoApi {
    @GET("v3/info/account/available-countries")
    fun getCountries(): Single<List<CountryDto>>
}
