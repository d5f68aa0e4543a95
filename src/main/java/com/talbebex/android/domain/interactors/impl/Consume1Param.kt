package com.talbebex.android.domain.interactors.impl

import io.reactivex.Completable
import io.reactivex.functions.Consumer

/**
 * A Consumer that hands each item to block and drops its result.
 */
internal fun <T, R> consume1Param(block: (T) -> R) = Consumer<T> { block(it) }

/**
 * A Consumer that ignores the item and runs the Completable block returns for param; a failure
 * of that background load leaves the item as it was.
 */
internal fun <T, P> consume1Param(block: (P) -> Completable, param: P) =
    Consumer<T> { block(param).subscribe({}, {}) }
