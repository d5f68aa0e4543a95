/*
 * Converts failures into app exceptions: HTTP errors become API errors parsed from the response
 * body, or server errors keyed on the status code, and anything else becomes a connection error.
 */
package com.talbebex.android.domain.mappers

import android.content.Context
import com.google.gson.Gson
import com.talbebex.android.data.api.dto.ApiExceptionDto
import com.talbebex.android.domain.exceptions.ApiErrorTransformFactory
import com.talbebex.android.domain.exceptions.ConnectionException
import com.talbebex.android.domain.exceptions.ServerException
import retrofit2.HttpException

class ErrorMapperImpl(
	private val app: Context,
	private val gson: Gson,
	val apiErrorTransformFactory: ApiErrorTransformFactory = ApiErrorTransformFactory(app)
) : ErrorMapper {

	override fun handleError(
		throwable: Throwable,
		showAppExceptionMessage: Boolean
	): Throwable {
		return when (throwable) {
			is HttpException -> {
				// A body that parses into ApiExceptionDto goes to the factory; a missing or
				// unreadable body yields null here and falls back to a ServerException built from
				// the HTTP code.
				getErrorFromResponse(throwable)?.let { err ->
					apiErrorTransformFactory.transform(err)
				} ?: ServerException(app).transform(throwable.code())
			}
			else -> ConnectionException(app).transform(throwable)
		}
	}

	/**
	 * Any exception while reading or parsing the body ends in null rather than propagating.
	 */
	private fun getErrorFromResponse(ex: HttpException): ApiExceptionDto? {
		try {
			ex.response()?.errorBody()?.let { body ->
				return gson.fromJson(body.string(), ApiExceptionDto::class.java)
			}
		} catch (err: Exception) {
		}
		return null
	}
}
