/*
 * Pairs a picture id with its upload URL; neither is nullable.
 */
package com.talbebex.android.data.api.dto

class ImageIdDto(
    val pictureId: String,
    val uploadUrl: String
) {
}
