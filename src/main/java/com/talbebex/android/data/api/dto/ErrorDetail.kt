/*
 * Holds an error's extendedCode and userText, either of which may be null.
 */
package com.talbebex.android.data.api.dto

class ErrorDetail(
    val extendedCode: String?,
    val userText: String?,
)
