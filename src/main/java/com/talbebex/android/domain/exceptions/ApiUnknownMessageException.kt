/*
 * Marks an API error whose body held no usable message, keeping only its code.
 */
package com.talbebex.android.domain.exceptions

class ApiUnknownMessageException(private val code: String): BaseException()
