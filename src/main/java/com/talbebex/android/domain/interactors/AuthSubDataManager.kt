/*
 * Declares authentication operations as RxJava types; refreshAndMigrateDataIfNeed alone emits a
 * Boolean, and every other call signals only completion or error.
 */
package com.talbebex.android.domain.interactors

import io.reactivex.Completable
import io.reactivex.Single

interface AuthSubDataManager {
    fun signIn(email: String, password: String): Completable
    fun signUp(firstName: String, lastName: String, email: String, password: String): Completable
    fun refreshToken(): Completable
    fun refreshAndMigrateDataIfNeed(): Single<Boolean>
    fun logout(): Completable
    fun resetPassword(emailEditText: String): Completable
    fun cancelAccount(password: String, confirm: Boolean): Completable
}
