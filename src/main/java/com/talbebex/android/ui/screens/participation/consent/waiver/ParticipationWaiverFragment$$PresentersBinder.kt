/*
 * Wires the fragment's presenter field into Moxy. getPresenterFields returns a one-element list
 * holding an inner PresenterField. Its bind casts the supplied presenter and stores it on the
 * fragment, and its providePresenter delegates to the fragment's providePresenter().
 */
package com.talbebex.android.ui.screens.participation.consent.waiver

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Generated code

class `ParticipationWaiverFragment$$PresentersBinder` :
    moxy.PresenterBinder<ParticipationWaiverFragment>() {
    override fun getPresenterFields(): List<PresenterField<in ParticipationWaiverFragment>> {
        return ArrayList<PresenterField<in ParticipationWaiverFragment>>(1).apply {
            add(PresenterBinder())
        }
    }

    inner class PresenterBinder :
        PresenterField<ParticipationWaiverFragment>(
            "presenter",
            null,
            ParticipationWaiverPresenter::class.java
        ) {
        override fun bind(target: ParticipationWaiverFragment, presenter: MvpPresenter<*>) {
            // The unchecked cast throws ClassCastException if Moxy hands over a presenter of any
            // other class.
            target.presenter = presenter as ParticipationWaiverPresenter
        }

        override fun providePresenter(delegated: ParticipationWaiverFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
