package com.talbebex.android.domain.helpers

/**
 * Treats null as false, so callers always get a non-null Boolean.
 */
fun Boolean?.ifNullSetFalse() = this ?: false

// The same, called with the value as argument (as BookingButtonStateUtils and the booking screens do).
fun ifNullSetFalse(value: Boolean?) = value.ifNullSetFalse()

fun Int?.ifNullSetZero() = this ?: 0
