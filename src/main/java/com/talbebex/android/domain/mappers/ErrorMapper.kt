/*
 * Contract for converting a caught Throwable into an app-level error.
 */
package com.talbebex.android.domain.mappers

interface ErrorMapper {
	fun handleError(throwable: Throwable, showAppExceptionMessage: Boolean): Throwable
}
