/*
 * Lets Moxy manage the fragment's presenter field, named "presenter". When Moxy needs a new
 * instance, it calls the fragment's providePresenter. It then assigns the stored or newly created
 * instance back through bind, so a recreated fragment gets the same presenter.
 */
package com.talbebex.android.ui.screens.participation.consent.information

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class ParticipationInformationFragmentPresentersBinder :
    PresenterBinder<ParticipationInformationFragment>() {

    override fun getPresenterFields(): List<PresenterField<in ParticipationInformationFragment>> = listOf(
        object : PresenterField<ParticipationInformationFragment>("presenter", null,
            ParticipationInformationPresenter::class.java) {
            override fun bind(target: ParticipationInformationFragment, presenter: MvpPresenter<*>) {
                target.presenter = presenter as ParticipationInformationPresenter
            }

            override fun providePresenter(delegated: ParticipationInformationFragment): MvpPresenter<*> {
                return delegated.providePresenter()
            }
        }
    )
}
