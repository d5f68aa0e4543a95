/*
 * Bridges nullable values, lists and RxJava streams to Optional; the stream helpers only add side
 * effects, so each Optional, present or not, passes on.
 */
@file:JvmName("OptionalKt")

package com.talbebex.android.base.callbacks

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

fun <T> T?.toOptional() = Optional(this)
/**
 * If the stream completes with no item, first emits an empty Optional instead of failing.
 */
fun <T> Observable<Optional<T>>.firstOptional(): Single<Optional<T>> = first(Optional.empty())
fun <T> Flowable<Optional<T>>.firstOptional(): Single<Optional<T>> = first(Optional.empty())
/**
 * An empty list and a null first element both give an empty Optional.
 */
fun <T> List<T>.firstOptional() = Optional(this.firstOrNull())

/**
 * A null result from block also becomes empty.
 */
fun <T, F> Optional<T>.map(block: (T) -> F): Optional<F> = if (isPresent()) block(get()).toOptional() else Optional.empty()

fun <T> Observable<Optional<T>>.doIfPresent(block: (T) -> Unit) = doOnNext { if (it.isPresent()) block(it.get()) }
fun <T> Observable<Optional<T>>.doIfNotPresent(block: () -> Unit) = doOnNext { if (!it.isPresent()) block() }
fun <T> Single<Optional<T>>.doIfPresent(block: (T) -> Unit) = doOnSuccess { if (it.isPresent()) block(it.get()) }
fun <T> Single<Optional<T>>.doIfNotPresent(block: () -> Unit) = doOnSuccess { if (!it.isPresent()) block() }

/**
 * The call form presenters use, doIfPresent(stream) { ... }: the same stream with block run on
 * each present value.
 */
@JvmName("doIfPresentIn")
fun <T> doIfPresent(observable: Observable<Optional<T>>, block: (T) -> Unit) = observable.doIfPresent(block)
/**
 * Told apart from the Observable overload by parameter type; the rename avoids the extension's
 * identical JVM signature.
 */
@JvmName("doIfPresentIn")
fun <T> doIfPresent(single: Single<Optional<T>>, block: (T) -> Unit) = single.doIfPresent(block)
