/*
 * Builds implementations of Retrofit API interfaces from their Kotlin class references.
 */
package com.talbebex.android.data.api.retrofit

import retrofit2.Retrofit
import kotlin.reflect.KClass

class AuthApiRetrofit(private val retrofit: Retrofit) {

    fun <T : Any> create(t: KClass<T>): T {
        return retrofit.create(t.java)
    }
}
