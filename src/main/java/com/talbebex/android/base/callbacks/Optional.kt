/*
 * Wraps a nullable reference where null means empty; get() throws on empty, unlike getOrDefault
 * and doIfPresent.
 */
package com.talbebex.android.base.callbacks

class Optional<T>(private val reference: T?) {

    companion object {
        fun <T> empty() = Optional<T>(null)
        fun <T> of(t: T?) = Optional(t)
    }

    fun isPresent() = reference != null
    /**
     * JvmName stops this getter clashing with isPresent(); the same holds for ifNull and
     * getIfNull.
     */
    @get:JvmName("isPresentValue") val isPresent: Boolean get() = reference != null
    fun isNotPresent() = !isPresent()
    fun get() = reference!!
    val ifNull get() = reference
    @JvmName("ifNullValue") fun getIfNull() = reference

    fun getOrDefault(t: T) = reference ?: t
    fun doIfPresent(action: (T) -> Unit) {
        if (isPresent()) action(get())
    }
}
