/*
 * Carries an API error's code and texts, with optional V2 details exposed through derived
 * accessors.
 */
package com.talbebex.android.data.api.dto

class ApiExceptionDto(
    val errorCode: Long?,
    val errorTitle: String?,
    val errorMessage: String?,
    val errorSubText: String?,
    /** V2 시리즈 에러 응답 (있으면) */
    val apiError: V2ApiError? = null
) {
    /**
     * True only when V2 error details are present.
     */
    val isV2Error: Boolean get() = apiError != null
    /**
     * Zero when apiError is null.
     */
    val v2ErrorCode: Int get() = apiError?.errorCode ?: 0
    /**
     * Empty when apiError, its errorDetail or userText is null.
     */
    val v2ErrorMessage: String get() = apiError?.errorDetail?.userText ?: ""
}
