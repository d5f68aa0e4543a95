/*
 * Gives a throwable's message, or a fallback when null or empty.
 */
package com.talbebex.android.base.utils

object ExceptionUtils {
    fun getExceptionMessage(ex: Throwable) = if ((ex.message?.length ?: 0) > 0) ex.message.toString() else "Unknown error"
}
