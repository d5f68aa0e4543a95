/*
 * Function object that wraps a fixed user id in a Single each time it is invoked.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.ext.toSingle

import io.reactivex.Single

internal class UserIdSingleProvider(private val userId: Long) : () -> Single<Long> {
    override fun invoke(): Single<Long> = userId.toSingle()
}
