/*
 * Connects the fragment's presenter field to Moxy. The single field binder creates the presenter
 * by calling the fragment's providePresenter and then assigns the result back to the fragment,
 * casting it to EventListPresenter.
 */
package com.talbebex.android.ui.screens.events.list

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `EventListFragment$$PresentersBinder` : moxy.PresenterBinder<EventListFragment>() {

    inner class PresenterBinder : PresenterField<EventListFragment>("presenter", null, EventListPresenter::class.java) {
        override fun bind(target: EventListFragment, presenter: MvpPresenter<*>?) {
          // The cast throws if Moxy hands over a presenter of another type.
          target.presenter = presenter as EventListPresenter
        }

        override fun providePresenter(delegated: EventListFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in EventListFragment>> {
        val list = ArrayList<PresenterField<in EventListFragment>>(1)
        list.add(PresenterBinder())
        return list
    }
}
