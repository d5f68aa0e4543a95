/*
 * Keeps the latest search query; subscribers to observe() get the current value first, then each
 * later newSearch value.
 */
package com.talbebex.android.ui.screens.search

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class LastSearchQueryProvider {
    private val behaviorSubject = BehaviorSubject.createDefault("")

    fun observe(): Observable<String> = behaviorSubject
    /**
     * Falls back to empty when the subject holds no value.
     */
    fun snapshot(): String = behaviorSubject.value ?: ""
    fun newSearch(query: String) {
        behaviorSubject.onNext(query)
    }
}
