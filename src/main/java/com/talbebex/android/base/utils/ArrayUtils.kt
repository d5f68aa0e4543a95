/*
 * Turns a boxed Int list into a primitive IntArray for Java callers.
 */
package com.talbebex.android.base.utils

object ArrayUtils {

    @JvmStatic
    fun convertIntegers(integers: List<Int>): IntArray = integers.toIntArray()
}
