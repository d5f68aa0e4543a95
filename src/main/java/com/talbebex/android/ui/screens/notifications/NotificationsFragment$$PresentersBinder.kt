/*
 * Tells Moxy how to create and inject the one NotificationsPresenter of NotificationsFragment.
 * Moxy asks providePresenter for a new instance, which the fragment builds from its arguments, and
 * then calls bind to store it in the fragment's presenter property.
 */
package com.talbebex.android.ui.screens.notifications

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `NotificationsFragment$$PresentersBinder` : moxy.PresenterBinder<NotificationsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in NotificationsFragment>> {
        val presenterFields = ArrayList<PresenterField<in NotificationsFragment>>(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }

    inner class PresenterBinder : PresenterField<NotificationsFragment>("presenter", null, NotificationsPresenter::class.java) {

        override fun bind(target: NotificationsFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field is declared with NotificationsPresenter as its
            // presenter class.
            target.presenter = presenter as NotificationsPresenter
        }

        override fun providePresenter(delegated: NotificationsFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }

    }
}
