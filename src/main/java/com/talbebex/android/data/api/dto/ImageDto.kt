/*
 * Wraps a single image URI, which may be null.
 */
package com.talbebex.android.data.api.dto

class ImageDto(
    val imageUri: String?
) {

}
