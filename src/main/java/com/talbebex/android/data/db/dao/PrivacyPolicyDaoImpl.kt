/*
 * Stores the privacy policy row flag in preferences and mirrors it in a BehaviorSubject. New
 * subscribers get the current value at once, and later saves push the new value to them.
 */
package com.talbebex.android.data.db.dao

import com.talbebex.android.domain.helpers.PreferenceHelper
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class PrivacyPolicyDaoImpl(val preferenceHelper: PreferenceHelper) : PrivacyPolicyDao {

    /**
     * Seeded once at construction from preferences, with true as the default; later preference
     * changes made elsewhere do not reach it.
     */
    val subject: BehaviorSubject<Boolean> =
        BehaviorSubject.createDefault(preferenceHelper.get(PRIVACY_POLICY_FLAG, true))

    override fun observeShowPrivacyPolicyRow(): Observable<Boolean> = subject

    /**
     * Nothing is written until the Single is subscribed. The value is persisted first, then the
     * subject emits it, then the Single succeeds with it.
     */
    override fun saveShowPrivacyPolicyRow(show: Boolean): Single<Boolean> = Single.create<Boolean> {
        preferenceHelper.save(PRIVACY_POLICY_FLAG, show)
        subject.onNext(show)
        it.onSuccess(show)
    }

    companion object {
        const val PRIVACY_POLICY_FLAG = "PRIVACY_POLICY_FLAG"
    }
}
