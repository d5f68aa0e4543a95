/*
 * Common supertype for the app's domain errors, and it passes no message to Exception.
 */
package com.talbebex.android.domain.exceptions

open class BaseException : Exception()
