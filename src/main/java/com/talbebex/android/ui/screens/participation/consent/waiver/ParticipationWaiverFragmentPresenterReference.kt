/*
 * Exposes the fragment's presenter property as a mutable property reference bound to one fragment.
 * get reads and set writes that fragment's presenter, and set's cast throws for any other type.
 */
package com.talbebex.android.ui.screens.participation.consent.waiver

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class ParticipationWaiverFragmentPresenterReference(receiver: ParticipationWaiverFragment) : MutablePropertyReference0Impl(receiver, ParticipationWaiverFragment::class.java, "presenter", "getPresenter()Lcom/talbebex/android/ui/screens/participation/consent/waiver/ParticipationWaiverPresenter;", 0) {
    override fun get(): Any? {
        return (boundReceiver as ParticipationWaiverFragment).presenter
    }

    override fun set(value: Any?) {
        (boundReceiver as ParticipationWaiverFragment).presenter = value as ParticipationWaiverPresenter
    }
}
