/*
 * Tells Moxy how to create and attach this fragment's one presenter: the field named "presenter"
 * asks the fragment to build it, then stores the result back on the fragment.
 */
package com.talbebex.android.ui.screens.participation

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ParticipationWaiverFragment$$PresentersBinder` : PresenterBinder<ParticipationWaiverFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ParticipationWaiverFragment>> {
        val presenters = ArrayList<PresenterField<in ParticipationWaiverFragment>>(1)

        val presenterField0 = object : PresenterField<ParticipationWaiverFragment>("presenter", null, ParticipationWaiverPresenter::class.java) {
            override fun bind(target: ParticipationWaiverFragment, presenter: MvpPresenter<*>) {
                // Writes the presenter into the fragment's lateinit property, so the fragment's
                // click handlers and view callbacks can reach it.
                target.presenter = presenter as ParticipationWaiverPresenter
            }

            override fun providePresenter(delegated: ParticipationWaiverFragment): MvpPresenter<*> {
                return delegated.providePresenter()
            }
        }
        presenters.add(presenterField0)

        return presenters
    }
}
