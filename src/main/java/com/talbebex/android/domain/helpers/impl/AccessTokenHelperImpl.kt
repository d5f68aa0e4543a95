/*
 * Stores an access and refresh token pair in a private SharedPreferences file. Saving writes both
 * keys and then emits the model, reading rebuilds a model only when an access token exists, and
 * clearing removes both keys; all three share the preference getter and the two key constants.
 */
package com.talbebex.android.domain.helpers.impl

import android.content.Context
import android.content.SharedPreferences

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.toOptional
import com.talbebex.android.domain.helpers.AccessTokenHelper
import com.talbebex.android.domain.models.AccessTokenModel

import io.reactivex.Completable
import io.reactivex.Single

class AccessTokenHelperImpl(val context: Context) : AccessTokenHelper {

    /**
     * Both keys are written with a blocking commit before onSuccess, so subscribers get the model
     * only after it is stored.
     */
    override fun saveAccessToken(accessTokenModel: AccessTokenModel): Single<AccessTokenModel> {
        return Single.create {
            save(ACCESS_TOKEN, accessTokenModel.accessToken)
            save(REFRESH_TOKEN, accessTokenModel.refreshToken)
            it.onSuccess(accessTokenModel)
        }
    }

    override fun getAccessToken(): Single<Optional<AccessTokenModel>> {
        return Single.just(true)
            .map {
                val accessToken: String = preference.getString(ACCESS_TOKEN, "")!!
                // With no stored access token the result is an empty Optional, even if a refresh
                // token remains; a missing refresh token on its own becomes an empty string.
                if (accessToken.isEmpty()) return@map Optional.empty<AccessTokenModel>()

                val refreshToken: String = preference.getString(REFRESH_TOKEN, "")!!

                return@map AccessTokenModel(accessToken, refreshToken).toOptional()
            }
    }

    override fun clear(): Completable {
        return Completable.fromAction {
            remove(ACCESS_TOKEN)
            remove(REFRESH_TOKEN)
        }
    }

    private fun save(key: String, value: String) {
        preference.edit().putString(key, value).commit()
    }

    private fun remove(key: String) {
        preference.edit().remove(key).apply()
    }

    private val preference: SharedPreferences
        get() = context.getSharedPreferences("com.talbebex.android", Context.MODE_PRIVATE)

    companion object {

        const val ACCESS_TOKEN = "access_token_key"
        const val REFRESH_TOKEN = "refresh_token_key"
    }
}
