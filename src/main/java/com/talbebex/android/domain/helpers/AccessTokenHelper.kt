/*
 * Contract for saving, clearing and reading one access token model as Rx streams; a read yields an
 * Optional that may be empty.
 */
package com.talbebex.android.domain.helpers

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.domain.models.AccessTokenModel
import io.reactivex.Completable
import io.reactivex.Single

interface AccessTokenHelper {

    fun saveAccessToken(accessTokenModel: AccessTokenModel): Single<AccessTokenModel>

    fun clear(): Completable

    fun getAccessToken(): Single<Optional<AccessTokenModel>>
}
