/*
 * Binds CreateCardFragment to Moxy. It exposes one PresenterField, which asks the fragment's
 * providePresenter for the instance and then writes that instance back into the fragment's
 * presenter field through bind.
 */
package com.talbebex.android.ui.screens.card

import java.util.ArrayList
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CreateCardFragment$$PresentersBinder` : moxy.PresenterBinder<CreateCardFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in CreateCardFragment>> {
        val list = ArrayList<PresenterField<in CreateCardFragment>>(1)

        list.add(PresenterBinder())

        return list
    }

    inner class PresenterBinder :
        PresenterField<CreateCardFragment>("presenter", null, CreateCardPresenter::class.java) {
        override fun bind(target: CreateCardFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter returns a CreateCardPresenter.
            target.presenter = presenter as CreateCardPresenter
        }

        override fun providePresenter(delegated: CreateCardFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
