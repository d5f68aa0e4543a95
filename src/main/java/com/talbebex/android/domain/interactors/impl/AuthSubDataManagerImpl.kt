/*
 * Runs the app's authentication flows: sign-in, sign-up, token refresh, password reset, logout,
 * account cancellation and a one-off data migration. Sign-in and sign-up first wipe the local
 * database and preferences, then call the API, map the response to a token model, save it, mark
 * the user as logged in and sync the profile and the remaining data. Token refresh sends the
 * stored refresh token to the same authenticate endpoint. Every public chain except logout passes
 * its errors through handleErrors, and logout and cancellation end by clearing the stored token
 * and flushing the current login user.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.executors.ThreadsExecutors
import com.talbebex.android.base.ext.checkResponseOnError
import com.talbebex.android.base.ext.handleErrors
import com.talbebex.android.base.ext.scheduleOn
import com.talbebex.android.base.ext.toSingle
import com.talbebex.android.data.api.ApiHelper
import com.talbebex.android.data.api.api.IfModifiedHeader
import com.talbebex.android.data.api.dto.AccessTokenDto
import com.talbebex.android.data.api.request.LoginRequest
import com.talbebex.android.data.api.request.SignUpRequest
import com.talbebex.android.data.db.DatabaseHelper
import com.talbebex.android.domain.exceptions.UserNotAuthorizedException
import com.talbebex.android.domain.helpers.AccessTokenHelper
import com.talbebex.android.domain.helpers.CurrentLoginUserProvider
import com.talbebex.android.domain.helpers.PreferenceHelper
import com.talbebex.android.domain.helpers.SaveEntityHelper
import com.talbebex.android.domain.interactors.AuthSubDataManager
import com.talbebex.android.domain.interactors.SyncDataHelper
import com.talbebex.android.domain.mappers.AuthMapper
import com.talbebex.android.domain.mappers.ErrorMapper

import io.reactivex.Completable
import io.reactivex.Single

class AuthSubDataManagerImpl(val apiHelper: ApiHelper,
                             val saveEntityHelper: SaveEntityHelper,
                             val databaseHelper: DatabaseHelper,
                             val errorMapper: ErrorMapper,
                             val authMapper: AuthMapper,
                             val preferenceHelper: PreferenceHelper,
                             val currentLoginUserProvider: CurrentLoginUserProvider,
                             val syncInteractorService: SyncDataHelper,
                             val accessTokenHelper: AccessTokenHelper,
                             val threadsExecutors: ThreadsExecutors) : AuthSubDataManager {

    companion object {
        /**
         * Preference key for the pending-migration flag; deleteAllInformation writes false under
         * it, so after any sign-in, sign-up or completed migration the migration path is skipped.
         */
        const val NEED_TO_MIGRATE_DATA = "NEED_TO_MIGRATE_DATA_V19"
    }

    // When a migration is pending, re-authenticates with the stored refresh token and resyncs all data.
    override fun refreshAndMigrateDataIfNeed(): Single<Boolean> {
        // The flag is read first, but the stored token is checked before the flag is looked at.
        return preferenceHelper.get(NEED_TO_MIGRATE_DATA, true)
                .toSingle()
                .flatMap { needMigration ->
                    accessTokenHelper.getAccessToken()
                            .flatMap {
                                // With no stored token there is no session to migrate, so the
                                // chain emits false without calling the API.
                                if (!it.isPresent) {
                                    return@flatMap false.toSingle()
                                } else if (!needMigration) {
                                    return@flatMap true.toSingle()
                                }
                                // Authentication runs before deleteAllInformation, so a failed
                                // refresh leaves the local data and the flag untouched and the
                                // migration is retried on the next call; once it succeeds, the
                                // wipe writes the flag false, the new token is saved and the data
                                // is resynced.
                                it.toSingle()
                                        .observeOn(threadsExecutors.api.scheduler)
                                        .flatMap { apiHelper.authenticate(LoginRequest("refresh_token", refresh_token = it.get().refreshToken))}
                                        .map { authMapper.mapToAccessModel(it) }
                                        .flatMap { deleteAllInformation().toSingleDefault(it) }
                                        .flatMap { tokenModel -> accessTokenHelper.saveAccessToken(tokenModel) }
                                        .doOnSuccess { currentLoginUserProvider.changeLoginState(true) }
                                        .flatMap { syncData().toSingleDefault(true) }
                                        .observeOn(threadsExecutors.ui.scheduler)
                            }
                }
                .handleErrors(errorMapper, showAppExceptionMessage = true)
                .subscribeOn(threadsExecutors.ui.scheduler)
    }

    /**
     * A missing token becomes UserNotAuthorizedException, which goes through handleErrors like an
     * API failure; unlike the migration path, nothing local is deleted or resynced.
     */
    override fun refreshToken(): Completable {
        return accessTokenHelper.getAccessToken()
                .flatMap {
                    if (!it.isPresent) {
                        Single.error<AccessTokenDto>(UserNotAuthorizedException())
                    } else {
                        apiHelper.authenticate(LoginRequest("refresh_token", refresh_token = it.get().refreshToken))
                    }
                }
                .map { authMapper.mapToAccessModel(it) }
                .flatMap { accessTokenHelper.saveAccessToken(it) }
                .doOnSuccess { currentLoginUserProvider.changeLoginState(true) }
                .ignoreElement()
                .handleErrors(errorMapper, showAppExceptionMessage = true)
                .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    /**
     * The wipe runs before the login request, so a failed login still leaves the database and
     * preferences cleared; syncData starts only after the new token is saved and the login state
     * is set.
     */
    override fun signIn(email: String, password: String): Completable {
        return deleteAllInformation()
                .andThen(apiHelper.authenticate(LoginRequest("password", email, password)))
                .map { authMapper.mapToAccessModel(it) }
                .flatMap { accessTokenHelper.saveAccessToken(it) }
                .doOnSuccess { currentLoginUserProvider.changeLoginState(true) }
                .flatMapCompletable { syncData() }
                .handleErrors(errorMapper, showAppExceptionMessage = true)
                .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    /**
     * checkResponseOnError decides success or failure, and the response body itself is then
     * discarded.
     */
    override fun resetPassword(emailEditText: String): Completable {
        return apiHelper.resetPassword(emailEditText)
                .checkResponseOnError()
                .ignoreElement()
                .handleErrors(errorMapper, showAppExceptionMessage = true)
                .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    /**
     * Mirrors signIn, but calls register instead of authenticate; the returned token is saved and
     * synced the same way.
     */
    override fun signUp(firstName: String, lastName: String, email: String, password: String): Completable {
        return deleteAllInformation()
                .andThen(apiHelper.register(SignUpRequest("username", email, password, firstName, lastName)))
                .map { authMapper.mapToAccessModel(it) }
                .flatMap { accessTokenHelper.saveAccessToken(it) }
                .doOnSuccess { currentLoginUserProvider.changeLoginState(true) }
                .flatMapCompletable { syncData() }
                .handleErrors(errorMapper, showAppExceptionMessage = true)
                .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    /**
     * clear must come before saving the flag, or the clear would erase the false value and the
     * migration would run again.
     */
    private fun deleteAllInformation(): Completable {
        return Completable.fromAction {
            databaseHelper.deleteAll()
            preferenceHelper.clear()
            preferenceHelper.save(NEED_TO_MIGRATE_DATA, false)
        }
    }

    /**
     * Fetches the profile with 0 and an empty IfModifiedHeader, then saves it; a null id makes the
     * !! throw and fails the whole sign-in. syncAfterLogin runs only after the login user id has
     * been set.
     */
    private fun syncData(): Completable {
        return apiHelper.getProfile(0, IfModifiedHeader())
                .doOnSuccess {
                    saveEntityHelper.saveUserProfile(it)
                    currentLoginUserProvider.changeLoginUserId(it.id!!)
                }
                .flatMapCompletable { syncInteractorService.syncAfterLogin() }
    }

    /**
     * onErrorComplete swallows a failed server logout, so the local token is still cleared and the
     * user flushed even when offline.
     */
    override fun logout(): Completable {
        return apiHelper.logout()
                .onErrorComplete()
                .andThen(accessTokenHelper.clear())
                .andThen(Completable.fromAction { currentLoginUserProvider.flush() })
                .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    /**
     * loginUserId is read when cancelAccount is called, not on subscription; a rejected request
     * errors before the token is cleared, so the user stays signed in.
     */
    override fun cancelAccount(password: String, confirm: Boolean): Completable {
        return apiHelper.cancelAccount(currentLoginUserProvider.loginUserId, password, confirm)
                .checkResponseOnError()
                .ignoreElement()
                .handleErrors(errorMapper)
                .andThen(accessTokenHelper.clear())
                .andThen(Completable.fromAction {
                    currentLoginUserProvider.flush()
                })
                .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }
}
