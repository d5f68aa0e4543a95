/*
 * Wraps the captured userId as a Single through toSingle on each invocation.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.ext.toSingle

import io.reactivex.Single

private class UserIdSingle(val userId: Long) : () -> Single<Long> {
    override fun invoke(): Single<Long> = userId.toSingle()

}
