/*
 * Gives any code the shared Dagger component, lazily or through the injector extension.
 */
@file:JvmName("AppKt")

package com.talbebex.android

import com.talbebex.android.base.di.AppComponent
import kotlin.Lazy

fun <T> lazyInject(block: (AppComponent) -> T): Lazy<T> = lazy {
    block(App.appComponent)
}

/**
 * One lazy value serves every receiver; reading it before App.onCreate throws.
 */
val Any.injector: AppComponent by lazy {
    App.appComponent
}

@JvmName("getInjectorOf")
fun Any.getInjector(): AppComponent = injector

@JvmName("getInjectorFor")
fun getInjector(receiver: Any): AppComponent = receiver.injector
