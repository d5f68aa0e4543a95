/*
 * Declares interest lookup in RxJava form: one interest by id wrapped in Optional, the full list
 * as an Observable, and a parameterless Completable request.
 */
package com.talbebex.android.domain.interactors

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.domain.data_models.InterestDataModel
import io.reactivex.Completable
import io.reactivex.Observable

interface InterestsSubDataManager {
    fun observableInterest(id: Long): Observable<Optional<InterestDataModel>>
    fun observableInterests(): Observable<List<InterestDataModel>>
    fun requestInterests(): Completable
}
