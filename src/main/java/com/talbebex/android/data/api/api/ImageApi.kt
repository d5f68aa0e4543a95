/*
 * Uploads a local picture to an upload URL given by the server, using a raw OkHttp PUT instead of
 * Retrofit. The Rx variant first asks ApiHelper for a new picture id and upload URL, then converts
 * the URI to a file, picks a MIME type, sends the bytes and emits the picture id. The blocking
 * variant takes an existing ImageIdDto and returns its id. Both fetch the client, App and
 * ApiHelper from the injector on each call. On failure they raise HttpException when the server
 * sends a body and BaseException when it doesn't.
 */
package com.talbebex.android.data.api.api

import android.content.ContentResolver
import android.webkit.MimeTypeMap
import androidx.core.net.toUri
import com.talbebex.android.App
import com.talbebex.android.base.utils.GCFileUtils
import com.talbebex.android.data.api.ApiHelper
import com.talbebex.android.data.api.dto.ImageIdDto
import com.talbebex.android.domain.exceptions.BaseException
import com.talbebex.android.injector
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response

interface ImageApi {
    fun uploadPicture(userId: Long, pictureUri: String): Single<String> {
        return apiHelper().createNewUserPictureId(userId).flatMap {
            // This runs inside flatMap, so the file conversion and the blocking execute() below
            // run on whichever thread delivers the new id.
            val file = GCFileUtils.getFileConvertedFromURI(app(), pictureUri.toUri())
            val mimeType = getMimeTypeFromUri(pictureUri, app().contentResolver) ?: "image/png"

            val request = Request.Builder()
                .put(file.asRequestBody(mimeType.toMediaTypeOrNull()))
                .url(it.uploadUrl)
                .build()
            val response = okHttp().newCall(request).execute()
            // deleteOnExit only marks the converted file for removal when the VM shuts down, so
            // the file stays on disk until then.
            file.deleteOnExit()
            if (!response.isSuccessful) {
                // The error body is read into memory and rewrapped so the HttpException still has
                // its bytes and content type after the network stream has been consumed.
                response.body?.let { ex ->
                    val buffered = ex.bytes().toResponseBody(ex.contentType())
                    return@flatMap Single.error(HttpException(Response.error<Any>(response.code, buffered)))
                }
                response.close()
                return@flatMap Single.error(BaseException())
            }
            response.close()

            Single.just(it.pictureId)
        }
    }

    /**
     * Synchronous counterpart for a caller that already holds an ImageIdDto. It blocks the calling
     * thread and throws instead of emitting an error.
     */
    fun uploadPicture(userId: Long, pictureUri: String, pictureId: ImageIdDto): String {
        val file = GCFileUtils.getFileConvertedFromURI(app(), pictureUri.toUri())
        val mimeType = getMimeTypeFromUri(pictureUri, app().contentResolver) ?: "image/png"

        val request = Request.Builder()
            .put(file.asRequestBody(mimeType.toMediaTypeOrNull()))
            .url(pictureId.uploadUrl)
            .build()
        val response = okHttp().newCall(request).execute()
        file.deleteOnExit()

        if (!response.isSuccessful) {
            response.body?.let { ex ->
                val buffered = ex.bytes().toResponseBody(ex.contentType())
                throw HttpException(Response.error<Any>(response.code, buffered))
            }
            response.close()
            throw BaseException()
        }
        response.close()

        return pictureId.pictureId
    }


    private fun okHttp(): OkHttpClient {
        return injector.simpleOkHttp()
    }
    private fun app(): App {
        return injector.app
    }
    private fun apiHelper(): ApiHelper {
        return injector.apiHelper
    }

    private fun getMimeTypeFromUri(uri: String?, contentResolver: ContentResolver): String? {
        val mimeType = uri?.let { MimeTypeMap.getFileExtensionFromUrl(it) }?.let {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(it)
        }
        return mimeType ?: contentResolver.getType(uri!!.toUri())
    }
}
