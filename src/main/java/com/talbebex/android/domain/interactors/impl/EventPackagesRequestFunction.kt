/*
 * Turns a Boolean into a Completable: when true, it fetches the event's memberships and passes
 * them to a consumer built with this object, then drops the value.
 */
package com.talbebex.android.domain.interactors.impl

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

class EventPackagesRequestFunction(
    internal val manager: PackagesSubManagerImpl,
    internal val eventId: Long
) : Function<Boolean, CompletableSource> {
    override fun apply(it: Boolean): CompletableSource {
        return if (it) {
            manager.apiHelper.getEventMemberships(eventId)
                .doOnSuccess(MembershipEventPackagesConsumer(this))
                .ignoreElement()
        } else {
            // A false flag skips the request and completes at once.
            Completable.complete()
        }
    }
}
