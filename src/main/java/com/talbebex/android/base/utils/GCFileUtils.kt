/*
 * Copies an image behind a content URI into a PNG file in the app cache: getFileConvertedFromURI
 * decodes a Bitmap, then createFileFromBitmap compresses it and writes it out.
 */
package com.talbebex.android.base.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID

object GCFileUtils {
    @Throws(IOException::class)
    fun getFileConvertedFromURI(context: Context, uri: Uri): File {

        val bitmap: Bitmap

        // ImageDecoder exists from API 28; older releases fall back to the deprecated MediaStore
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            bitmap = ImageDecoder.decodeBitmap(
                ImageDecoder.createSource(
                    context.contentResolver,
                    uri
                )
            )
        } else {

            @Suppress("DEPRECATION")
            bitmap = MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
        }

        return createFileFromBitmap(context.cacheDir, bitmap)
    }

    @Throws(IOException::class)
    fun createFileFromBitmap(cacheDir: File, myBitmap: Bitmap): File {
        // A random UUID name keeps each call from overwriting an earlier file; nothing here
        // deletes it.
        val tempFile = File(cacheDir, UUID.randomUUID().toString())
        tempFile.createNewFile()

        val bos = ByteArrayOutputStream()
        myBitmap.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, bos)
        val bitmapData = bos.toByteArray()

        val fos = FileOutputStream(tempFile)
        // The finally block closes the stream even when write or flush throws.
        try {
            fos.write(bitmapData)
            fos.flush()
        } finally {
            fos.close()
        }
        return tempFile
    }
}
