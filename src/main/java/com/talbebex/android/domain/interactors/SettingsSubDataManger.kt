/*
 * Handles password changes, notification and privacy settings, and a flag for showing cancelled
 * sessions to provider admins. Lists are read through streams, and each update is a Completable.
 */
package com.talbebex.android.domain.interactors

import com.talbebex.android.domain.models.settings.SettingsPrivacyModel
import com.talbebex.android.domain.models.settings.UserNotificationSettingItemModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface SettingsSubDataManger {
    fun updatePassword(newPassword: String, oldPassword: String): Completable

    fun observeSettingsNotifications(): Observable<List<UserNotificationSettingItemModel>>

    /**
     * Each of the four lists pairs a Boolean with a String, so one call sends all four
     * notification groups together.
     */
    fun updateNotificationSettings(
        simple: List<Pair<Boolean, String>>,
        pro: List<Pair<Boolean, String>>,
        simpleMobile: List<Pair<Boolean, String>>,
        proMobile: List<Pair<Boolean, String>>
    ): Completable

    fun requestNotificationSetting(): Completable

    fun observePrivacySettings(): Observable<List<SettingsPrivacyModel>>
    fun requestUserPrivacySettings(): Completable
    fun updateUserPrivacySetting(key: String, value: Int): Completable

    fun getShowCancelledSessionsForProviderAdmin(): Single<Boolean>
    fun updateShowCancelledSessionsForProviderAdmin(showCancelledSessions: Boolean): Completable
}
