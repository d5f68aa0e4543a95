/*
 * Binds the fragment's presenter for Moxy. getPresenterFields hands back a one-entry list with a
 * single field binder. That binder's providePresenter asks the fragment to build the presenter,
 * and its bind casts the instance it is given and stores it in the fragment's presenter property.
 */
package com.talbebex.android.ui.screens.participation

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ParticipationWaiverHistoryDetailFragment$$PresentersBinder` : moxy.PresenterBinder<ParticipationWaiverHistoryDetailFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ParticipationWaiverHistoryDetailFragment>> {
        val presenterBinders = ArrayList<PresenterField<in ParticipationWaiverHistoryDetailFragment>>(1)
        presenterBinders.add(PresenterBinder())
        return presenterBinders
    }

    /**
     * The field binder uses the tag "presenter", no second argument and the detail presenter
     * class.
     */
    inner class PresenterBinder : PresenterField<ParticipationWaiverHistoryDetailFragment>("presenter", null, ParticipationWaiverHistoryDetailPresenter::class.java) {
        override fun bind(target: ParticipationWaiverHistoryDetailFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ParticipationWaiverHistoryDetailPresenter
        }

        override fun providePresenter(delegated: ParticipationWaiverHistoryDetailFragment): MvpPresenter<*>{
            return delegated.providePresenter()
        }
    }
}
