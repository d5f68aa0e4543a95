/*
 * Links the fragment's presenter field to Moxy: the one PresenterField gets the presenter from the
 * fragment's own providePresenter, and bind stores the instance Moxy hands back.
 */
package com.talbebex.android.ui.screens.participation

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Moxy resolves this binder by its class name
class `ParticipationInformationFragment$$PresentersBinder` : moxy.PresenterBinder<ParticipationInformationFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ParticipationInformationFragment>> {
        return mutableListOf(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<ParticipationInformationFragment>(
        "presenter",
        null,
        ParticipationInformationPresenter::class.java
    ) {
        override fun bind(target: ParticipationInformationFragment, presenter: MvpPresenter<*>?) {
            // The cast throws if Moxy hands back any other presenter type.
            target.presenter = presenter as ParticipationInformationPresenter
        }

        override fun providePresenter(delegated: ParticipationInformationFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

}
