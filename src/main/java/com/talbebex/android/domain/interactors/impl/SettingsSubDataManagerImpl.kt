/*
 * Keeps the signed-in user's settings in sync between the server and the local database: e-mail
 * and push notification preferences, privacy options, the password, and one locally stored flag.
 * Request and update methods call ApiHelper and write each response into the database through
 * SaveEntityHelper transactions, then complete with no value. Screens read the data back through
 * the observe methods, which stream database rows. Push notification calls need a Firebase token
 * and are skipped, completing normally, when there is none. Network chains run on the api executor
 * and database streams on the db executor, and both deliver results on the ui executor.
 */
package com.talbebex.android.domain.interactors.impl

import com.google.firebase.iid.FirebaseInstanceId
import com.talbebex.android.App
import com.talbebex.android.base.executors.ThreadsExecutors
import com.talbebex.android.base.ext.checkResponseOnError
import com.talbebex.android.base.ext.handleErrors
import com.talbebex.android.base.ext.scheduleOn
import com.talbebex.android.data.api.ApiHelper
import com.talbebex.android.data.api.dto.EmailNotificationsSettingsDto
import com.talbebex.android.data.api.dto.NotificationSettingItemDto
import com.talbebex.android.data.api.dto.UserProfilePrivacyItemDto
import com.talbebex.android.data.api.request.ChangePasswordRequest
import com.talbebex.android.data.db.DatabaseHelper
import com.talbebex.android.domain.helpers.CurrentLoginUserProvider
import com.talbebex.android.domain.helpers.PreferenceHelper
import com.talbebex.android.domain.helpers.SaveEntityHelper
import com.talbebex.android.domain.interactors.SettingsSubDataManger
import com.talbebex.android.domain.mappers.ErrorMapper
import com.talbebex.android.domain.models.settings.SettingsPrivacyModel
import com.talbebex.android.domain.models.settings.UserNotificationSettingItemModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.HttpException

class SettingsSubDataManagerImpl(
    val databaseHelper: DatabaseHelper,
    val apiHelper: ApiHelper,
    val app: App,
    var preferenceHelper: PreferenceHelper,
    val saveEntityHelper: SaveEntityHelper,
    val currentLoginUserProvider: CurrentLoginUserProvider,
    val errorMapper: ErrorMapper,
    val threadsExecutors: ThreadsExecutors
) : SettingsSubDataManger {

    /**
     * The e-mail fetch must complete before the push fetch starts, because the push fallback
     * rebuilds its settings from stored e-mail rows, which the first step has just refreshed; an
     * e-mail failure ends the chain before any push request is made.
     */
    override fun requestNotificationSetting(): Completable {
        return getUserNotificationSettings(true).andThen(
            getUserNotificationSettings(
                false
            )
        ).handleErrors(errorMapper).scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    /**
     * Each Pair holds (enabled, key) and is flipped into NotificationSettingItemDto(key, enabled),
     * so (true, "x") becomes NotificationSettingItemDto("x", true). The push update is sent only
     * if the e-mail update and its save succeed.
     */
    override fun updateNotificationSettings(
        simple: List<Pair<Boolean, String>>,
        pro: List<Pair<Boolean, String>>,
        simpleMobile: List<Pair<Boolean, String>>,
        proMobile: List<Pair<Boolean, String>>
    ): Completable {
        return updateNotificationSettings(
            true, EmailNotificationsSettingsDto(
                simple.map { p ->
                    NotificationSettingItemDto(p.second, p.first)
                }, pro.map { p ->
                    NotificationSettingItemDto(p.second, p.first)
                })
        ).andThen(
            updateNotificationSettings(
                false,
                EmailNotificationsSettingsDto(
                    simpleMobile.map { p ->
                        NotificationSettingItemDto(p.second, p.first)
                    }, proMobile.map { p ->
                        NotificationSettingItemDto(p.second, p.first)
                    })
            )
        ).handleErrors(errorMapper, true).scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    /**
     * The parameters arrive as (new, old), but ChangePasswordRequest takes the old password first,
     * so their order is swapped here on purpose. checkResponseOnError turns an error response into
     * a stream error, and ignoreElement drops the body so callers see only success or failure.
     */
    override fun updatePassword(newPassword: String, oldPassword: String): Completable {
        return apiHelper.changePassword(
            ChangePasswordRequest(
                oldPassword,
                newPassword
            )
        )
            .checkResponseOnError()
            .ignoreElement()
            .handleErrors(errorMapper).scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    /**
     * The login user id is read once, when this method is called, so the stream keeps following
     * that user even if the login changes later.
     */
    override fun observeSettingsNotifications(): Observable<List<UserNotificationSettingItemModel>> {
        return databaseHelper.observeUserEmail(currentLoginUserProvider.loginUserId)
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    override fun observePrivacySettings(): Observable<List<SettingsPrivacyModel>> {
        return databaseHelper.observeUserPrivacy(currentLoginUserProvider.loginUserId)
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    /**
     * The server's returned list replaces this user's stored privacy rows, and the delete callback
     * clears the old rows first. Saving inside doOnSuccess means a database exception fails the
     * Completable instead of being lost.
     */
    override fun updateUserPrivacySetting(key: String, value: Int): Completable {
        return apiHelper.updatePrivacySettings(
            currentLoginUserProvider.loginUserId,
            listOf(UserProfilePrivacyItemDto(key, value))
        )
            .doOnSuccess {
                saveEntityHelper.saveListInTransaction(it, {
                    saveUserPrivacyPolicy(currentLoginUserProvider.loginUserId, it)
                },
                    { it != "" },
                    { db, _ ->
                        db.userPrivacySettingsDao.deleteUserPrivacy(currentLoginUserProvider.loginUserId)
                    }
                )
            }
            .ignoreElement()
            .handleErrors(errorMapper, true).scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    /**
     * This uses the same replace-all save as updateUserPrivacySetting, but with the full list
     * fetched from the server.
     */
    override fun requestUserPrivacySettings(): Completable {
        return apiHelper.getPrivacySettings(currentLoginUserProvider.loginUserId)
            .doOnSuccess {
                saveEntityHelper.saveListInTransaction(it, {
                    saveUserPrivacyPolicy(currentLoginUserProvider.loginUserId, it)
                },
                    { it != "" },
                    { db, _ ->
                        db.userPrivacySettingsDao.deleteUserPrivacy(currentLoginUserProvider.loginUserId)
                    }
                )
            }
            .ignoreElement()
            .handleErrors(errorMapper).scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    /**
     * The preference is read at subscription, not when the Single is built, and it falls back to
     * false if it was never saved. No scheduler is set, so the read runs on the subscribing
     * thread.
     */
    override fun getShowCancelledSessionsForProviderAdmin(): Single<Boolean> {
        return Single.create {
            it.onSuccess(
                preferenceHelper.get(
                    SHOW_CANCELLED_SESSIONS,
                    false
                )
            )
        }
    }

    /**
     * The write happens only when the Completable is subscribed, so a caller that never subscribes
     * saves nothing.
     */
    override fun updateShowCancelledSessionsForProviderAdmin(showCancelledSessions: Boolean): Completable {
        return Completable.fromAction {
            preferenceHelper.save(SHOW_CANCELLED_SESSIONS, showCancelledSessions)
        }
    }

    private fun getUserNotificationSettings(forEmail: Boolean): Completable {
        val loginUserId = currentLoginUserProvider.loginUserId
        // Wrapping the branch in flatMapCompletable delays the token lookup and the API call until
        // subscription, so a token that appears later is still picked up.
        return Single.just(forEmail).flatMapCompletable {
            if (forEmail) {
                apiHelper.getEmailNotificationSettings(loginUserId)
                    .flatMapCompletable { saveNotificationsResponse(it, forEmail) }
            } else {
                // A null token makes the push branch complete at once, with no request and no
                // change to stored push rows.
                val token = getFcmInstanceToken()
                token?.let {
                    apiHelper.getPushNotificationSettings(loginUserId, it)
                        .onErrorResumeNext {
                            // On an HTTP error, push settings are rebuilt from the stored
                            // e-mail settings, all enabled, and sent to the server
                            if (it is HttpException) {
                                // first(listOf()) takes one snapshot of the stored rows, or an
                                // empty list if the stream ends empty. Only e-mail rows are kept,
                                // and each is forced to enabled; for example, rows A (not pro), B
                                // (pro) and C (not e-mail) send consumer [A:true] and pro
                                // [B:true], and C is dropped. The server's reply is then saved
                                // like a normal fetch.
                                databaseHelper.observeUserEmail(loginUserId)
                                    .first(listOf())
                                    .map {
                                        it.filter { it.isEmailNotifications }.map { it.enabled = true; it }
                                    }
                                    .flatMap {
                                        apiHelper.updatePushNotificationSettings(loginUserId, token,
                                            EmailNotificationsSettingsDto(it.filter { !it.isPro }.map { Pair(true, it.notificationKey) }.map { p ->
                                                NotificationSettingItemDto(p.second, p.first)
                                            }, it.filter { it.isPro }.map { Pair(true, it.notificationKey) }.map { p ->
                                                NotificationSettingItemDto(p.second, p.first)
                                            }))
                                    }
                            } else {
                                // Errors other than HTTP errors, such as network failures, pass
                                // through unchanged and fail the whole chain.
                                Single.error(it)
                            }
                        }
                        .flatMapCompletable { saveNotificationsResponse(it, forEmail) }
                } ?: Completable.complete()
            }
        }
    }

    /**
     * A null result here makes both the fetch and the update paths for push settings skip the
     * request.
     */
    internal fun getFcmInstanceToken(): String? {
        return FirebaseInstanceId.getInstance().token
    }

    /**
     * This dispatches on the same channel rule as getUserNotificationSettings, but a failed push
     * update has no fallback and fails the chain.
     */
    private fun updateNotificationSettings(
        forEmail: Boolean,
        emailNotificationsSettingsDto: EmailNotificationsSettingsDto
    ): Completable {
        val loginUserId = currentLoginUserProvider.loginUserId
        return Single.just(forEmail).flatMapCompletable {
            if (forEmail) {
                apiHelper.updateEmailNotificationSettings(loginUserId, emailNotificationsSettingsDto)
                    .flatMapCompletable { saveNotificationsResponse(it, forEmail) }
            } else {
                getFcmInstanceToken()?.let {
                    apiHelper.updatePushNotificationSettings(
                        loginUserId,
                        it,
                        emailNotificationsSettingsDto
                    )
                        .flatMapCompletable { saveNotificationsResponse(it, forEmail) }
                } ?: Completable.complete()
            }
        }
    }

    /**
     * Consumer rows (pro flag false) and pro rows (pro flag true) are saved in two separate
     * transactions, each clearing only its own user, pro flag and channel. If the pro save throws,
     * the consumer rows are already committed. A missing list is treated as empty.
     */
    internal fun saveNotificationsResponse(
        response: EmailNotificationsSettingsDto,
        forEmail: Boolean
    ): Completable {
        return Completable.fromAction {
            saveEntityHelper.saveListInTransaction(response.consumerNotifications ?: listOf(), {
                saveUserEmailNotificationSettings(
                    currentLoginUserProvider.loginUserId,
                    false, forEmail, it
                )
            }, {
                it.isNotEmpty()
            }, { appDatabase, _ ->
                appDatabase.userEmailNotificationsSettingsDao.deleteUserAll(
                    currentLoginUserProvider.loginUserId,
                    false, forEmail
                )
            })
            saveEntityHelper.saveListInTransaction(response.proNotifications ?: listOf(), {
                saveUserEmailNotificationSettings(
                    currentLoginUserProvider.loginUserId,
                    true, forEmail, it
                )
            }, {
                it.isNotEmpty()
            }, { appDatabase, _ ->
                appDatabase.userEmailNotificationsSettingsDao.deleteUserAll(
                    currentLoginUserProvider.loginUserId,
                    true, forEmail
                )
            })
        }
    }

    companion object {
        /**
         * This key is shared by the getter and the setter, so renaming it would orphan values that
         * are already saved.
         */
        const val SHOW_CANCELLED_SESSIONS = "SHOW_CANCELLED_SESSIONS"
    }
}
