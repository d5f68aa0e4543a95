/*
 * Tells Moxy which presenter field the fragment holds and how to fill it: getPresenterFields
 * returns one PresenterField tagged "presenter" with no presenter id. That field's
 * providePresenter asks the fragment to build the presenter, and its bind stores the result back
 * into the fragment.
 */
package com.talbebex.android.ui.screens.on_demand.details.resource

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `OnDemandObjectResourceFragment$$PresentersBinder` : moxy.PresenterBinder<OnDemandObjectResourceFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in OnDemandObjectResourceFragment>> {
        // Sized for the single field added below.
        val presenterBinders: ArrayList<PresenterField<in OnDemandObjectResourceFragment>> = ArrayList(1)

        presenterBinders += PresenterBinder()

        return presenterBinders
    }

    inner class PresenterBinder : PresenterField<OnDemandObjectResourceFragment>("presenter", null, OnDemandObjectResourcePresenter::class.java) {
        override fun bind(target: OnDemandObjectResourceFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as OnDemandObjectResourcePresenter
        }

        override fun providePresenter(delegated: OnDemandObjectResourceFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
