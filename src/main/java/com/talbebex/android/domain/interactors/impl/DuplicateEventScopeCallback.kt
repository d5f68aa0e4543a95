/*
 * Scope callback that attaches the event id to the scope as an extra, then reports a
 * duplicate-booking exception so the report can be traced to that event.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.ui.screens.events.booking.DuplicateEventBookingException

import io.sentry.Scope
import io.sentry.ScopeCallback
import io.sentry.Sentry

internal class DuplicateEventScopeCallback(private val eventId: Long) : ScopeCallback {

    override fun run(scope: Scope) {
        with(scope) {
            setExtra("eventId", eventId.toString())
        }
        Sentry.captureException(DuplicateEventBookingException("Possible duplicate event booking attempt detected"))
    }
}
