package com.talbebex.android.base.utils

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.util.Pair
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider
import java.io.BufferedInputStream
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CameraUtils {
    @Throws(IOException::class)
    private fun createImageFile(context: Context): File {
        // createTempFile inserts a random number between this prefix and .jpg, so two calls within
        // the same second still get distinct files.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val imageFileName = "JPEG_${timeStamp}_"
        return File.createTempFile(
            imageFileName,
            ".jpg",
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        )
    }

    fun createOpenCameraIntentAndFile(context: Context): Pair<Intent, String>? {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // When no activity can handle image capture, null is returned and no file is created.
        if (intent.resolveActivity(context.packageManager) != null) {
            val photoFile: File
            val path: String
            try {
                photoFile = createImageFile(context)
                path = "file://" + photoFile.absolutePath
            } catch (ex: IOException) {
                Log.e("javaClass", Log.getStackTraceString(ex))
                return null
            }
            // The authority must match a FileProvider declared by the app, or getUriForFile
            // throws.
            val photoUri = FileProvider.getUriForFile(
                context,
                "com.talbebex.android.prod.fileprovider",
                photoFile
            )

            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)

            return Pair(intent, path)
        }

        return null
    }

    fun createOpenGalleryIntent(): Intent {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        return intent
    }

    // Decodes only the image bounds to read the MIME type behind the uri.
    fun checkUriLinkingToImage(
        mContext: Context,
        uri: Uri?
    ): Boolean {
        var mimeType: String? = null
        var isImage = false
        if (uri != null) {
            val scheme = uri.scheme

            // Other schemes, for example http, are never opened, so the method returns false for
            // them.
            if ("content" == scheme || "file" == scheme) {
                var inputStream: InputStream? = null
                var bis: BufferedInputStream? = null
                try {
                    inputStream = mContext.contentResolver.openInputStream(uri)
                    bis = BufferedInputStream(inputStream)
                    val option = BitmapFactory.Options()
                    // Only the header is read, so no pixel memory is allocated. outMimeType stays
                    // null when the stream cannot be decoded, which yields false.
                    option.inJustDecodeBounds = true
                    BitmapFactory.decodeStream(bis, Rect(), option)
                    mimeType = option.outMimeType
                } catch (e: Exception) {
                    Log.e("javaClass", Log.getStackTraceString(e))
                } finally {
                    closeQuietly(inputStream)
                    closeQuietly(bis)
                }
            }
        }
        if (mimeType != null && mimeType.startsWith("image/")) {
            isImage = true
        }
        return isImage
    }

    private fun closeQuietly(closeable: Closeable?) {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (e: IOException) {
                Log.e("javaClass", Log.getStackTraceString(e))
            }
        }
    }

    class Contract : ActivityResultContract<Void?, String?>() {
        private var path: String? = null

        override fun createIntent(context: Context, input: Void?): Intent {
            // Throws when the helper returns null, that is, when there is no camera activity or
            // the file cannot be created.
            val result = createOpenCameraIntentAndFile(context)!!
            path = result.second

            return result.first
        }

        /**
         * Returns the path stored by createIntent on this same instance. resultCode and intent are
         * not consulted.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): String? {
            return path
        }
    }
}
