/*
 * Returns the URL that the OkHttp request behind a Retrofit response was sent to.
 */
package com.talbebex.android.domain.interactors.impl

import io.reactivex.functions.Function

import retrofit2.Response

internal object EventImageUrlMapper : Function<Response<Void>, String> {
    override fun apply(t: Response<Void>): String {
        return t.raw().request.url.toString()
    }
}
