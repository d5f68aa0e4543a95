/*
 * Turns a parsed API error body into the exception the app will show, choosing the exception by
 * which fields the body carries.
 */
package com.talbebex.android.domain.exceptions

import android.content.Context
import com.talbebex.android.R
import com.talbebex.android.base.types.ErrorTypes
import com.talbebex.android.data.api.dto.ApiExceptionDto

class ApiErrorTransformFactory(private val app: Context) {

    fun transform(apiExceptionDto: ApiExceptionDto): BaseException {
        // Legacy title or message wins over the v2 flag. A missing title becomes the generic
        // server-problem string and other missing fields become empty: message "Bad" with no title
        // or code gives that title, "Bad" and code "".
        return if (apiExceptionDto.errorMessage != null || apiExceptionDto.errorTitle != null) {
            ApiMessageException(
                title = apiExceptionDto.errorTitle ?: app.getString(R.string.server_problem_title),
                message = apiExceptionDto.errorMessage ?: "",
                subText = apiExceptionDto.errorSubText ?: "",
                code = apiExceptionDto.errorCode?.toString() ?: "",
                errorType = ErrorTypes.API
            )
        } else if(apiExceptionDto.isV2Error){
            ApiMessageException(
                title = app.getString(R.string.server_problem_title),
                message = apiExceptionDto.v2ErrorMessage,
                subText = "",
                code = apiExceptionDto.v2ErrorCode.toString()
            )
        } else{
            ApiUnknownMessageException(
                code = apiExceptionDto.errorCode?.toString() ?: ""
            )
        }
    }
}
