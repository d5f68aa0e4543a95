/*
 * Null defaults: a null Boolean becomes false and a null Int becomes 0.
 */
package com.talbebex.android.domain.helpers

fun Boolean?.ifNullSetFalse() = this ?: false

@JvmName("ifNullSetFalseOf")
fun ifNullSetFalse(value: Boolean?) = value.ifNullSetFalse()

fun Int?.ifNullSetZero() = this ?: 0
