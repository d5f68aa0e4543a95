package com.talbebex.android.base.utils

/**
 * A value posted through LiveData that is to be handled once: a value replayed to a new observer
 * (e.g. after a configuration change) is not handled again.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /**
     * Returns the content the first time, null afterwards.
     */
    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    /**
     * Returns the content, even if it has already been handled.
     */
    fun peekContent(): T = content
}
