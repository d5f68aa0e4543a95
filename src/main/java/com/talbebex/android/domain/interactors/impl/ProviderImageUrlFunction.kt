/*
 * Pulls a URL string out of a bodiless Retrofit response.
 */
package com.talbebex.android.domain.interactors.impl

import io.reactivex.functions.Function
import retrofit2.Response

internal object ProviderImageUrlFunction : Function<Response<Void>, String> {

    /**
     * The URL comes from the request of the raw OkHttp response, so after redirects it is the
     * final one.
     */
    override fun apply(it: Response<Void>): String = it.raw().request.url.toString()

}
