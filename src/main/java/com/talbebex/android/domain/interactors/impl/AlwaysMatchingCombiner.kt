/*
 * An RxJava Function3 that ignores all three id lists and always returns true, whatever they hold.
 */
package com.talbebex.android.domain.interactors.impl

import io.reactivex.functions.Function3

object AlwaysMatchingCombiner : Function3<List<Long>, List<Long>, List<Long>, Boolean> {
    override fun apply(first: List<Long>, second: List<Long>, third: List<Long>): Boolean {
        return true
    }
}
