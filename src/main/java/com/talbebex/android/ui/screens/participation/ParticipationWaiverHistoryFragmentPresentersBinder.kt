/*
 * Tells Moxy how to create and assign the fragment's single `presenter` field. Moxy asks
 * `getPresenterFields` for the field list. It then calls `providePresenter` to build the presenter
 * and `bind` to store it on the fragment.
 */
package com.talbebex.android.ui.screens.participation

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class ParticipationWaiverHistoryFragmentPresentersBinder : moxy.PresenterBinder<ParticipationWaiverHistoryFragment>() {

    override fun getPresenterFields(): List<PresenterField<in ParticipationWaiverHistoryFragment>> {
        val result = ArrayList<PresenterField<in ParticipationWaiverHistoryFragment>>(1)
        result.add(PresenterBinder())
        return result
    }

    /**
     * The null tag and presenter class describe the `presenter` field; `bind` casts back to the
     * concrete presenter type before assigning.
     */
    inner class PresenterBinder : PresenterField<ParticipationWaiverHistoryFragment>("presenter", null, ParticipationWaiverHistoryPresenter::class.java) {

        override fun bind(target: ParticipationWaiverHistoryFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ParticipationWaiverHistoryPresenter
        }

        override fun providePresenter(delegated: ParticipationWaiverHistoryFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
