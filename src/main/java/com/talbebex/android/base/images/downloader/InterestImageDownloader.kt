/*
 * An OkHttp interceptor that answers requests tagged with an interest id query parameter by
 * serving a bundled drawable, and sends other requests on through the chain. The interest is read
 * from the local database, and its imageId without the extension is used as the drawable name.
 */
package com.talbebex.android.base.images.downloader

import android.content.Context
import com.talbebex.android.getInjector
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.http.RealResponseBody
import okio.buffer
import okio.source
import java.io.InputStream

class InterestImageDownloader(val context: Context) : Interceptor {

    // Serves interest images bundled as drawables instead of fetching them over the network
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val parameter =
            request.url.queryParameter(INTERCEPTOR_PARAM)
        // A missing, empty or non-numeric parameter, such as "abc", falls through to the real
        // request.
        return if (parameter.isNullOrEmpty() || parameter.toLongOrNull() == null) {
            chain.proceed(chain.request())
        } else {
            val interest =
                getInjector().databaseHelper.getInterest(parameter.toLongOrNull() ?: 0L)
            if (interest == null) {
                return chain.proceed(chain.request())
            }

            // Drops the text from the last dot onward, so "yoga.jpg" becomes the drawable name
            // "yoga".
            val drawableId = loadLocalDrawableId(
                interest.imageId.substring(
                    0,
                    interest.imageId.lastIndexOf(".")
                )
            )
            // getIdentifier returns 0 when no drawable has that name, so the network request is
            // used instead.
            if (drawableId != 0) {
                val resources = context.resources
                val inputStream: InputStream = resources.openRawResource(drawableId)
                // The content length comes from available() on the raw resource stream, and the
                // type is always reported as image/jpeg.
                val body: ResponseBody =
                    RealResponseBody("image/jpeg", inputStream.available().toLong(), inputStream.source().buffer())
                Response.Builder()
                    .protocol(Protocol.HTTP_1_1)
                    .request(request)
                    .code(200)
                    .body(body).message("Message").build()
            } else {
                chain.proceed(chain.request())
            }
        }
    }

    private fun loadLocalDrawableId(drawableName: String): Int {
        val resources = context.resources
        return resources.getIdentifier(
            drawableName,
            "drawable",
            context.packageName
        )
    }

    companion object {
        const val INTERCEPTOR_PARAM = "InterestImageDownloader_interestsInterceptor"
    }
}
