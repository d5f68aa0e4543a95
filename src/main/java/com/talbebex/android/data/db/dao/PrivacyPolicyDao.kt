/*
 * Contract for storing the privacy policy row flag and observing its changes.
 */
package com.talbebex.android.data.db.dao

import io.reactivex.Observable
import io.reactivex.Single

interface PrivacyPolicyDao {
    fun observeShowPrivacyPolicyRow(): Observable<Boolean>
    fun saveShowPrivacyPolicyRow(show: Boolean): Single<Boolean>
}
