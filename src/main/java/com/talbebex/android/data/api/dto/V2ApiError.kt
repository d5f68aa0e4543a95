/*
 * Holds an error code and an error detail, either of which may be null.
 */
package com.talbebex.android.data.api.dto

class V2ApiError(
    val errorCode: Int?,
    val errorDetail: ErrorDetail?
)
