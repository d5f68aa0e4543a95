/*
 * Wires the fragment's presenter field for Moxy: getPresenterFields returns a single field entry,
 * whose providePresenter asks the fragment to build the presenter and whose bind stores that
 * presenter back into the fragment's presenter property.
 */
package com.talbebex.android.ui.screens.share.gym_followers

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ShareProviderFollowersFragment$$PresentersBinder` : moxy.PresenterBinder<ShareProviderFollowersFragment>() {
    inner class PresenterBinder : PresenterField<ShareProviderFollowersFragment>(
        "presenter", null, ShareProviderFollowersPresenter::class.java
    ) {
        override fun bind(target: ShareProviderFollowersFragment, presenter: MvpPresenter<*>) {
            // The cast is unchecked at compile time; a presenter of any other type throws
            // ClassCastException here.
            target.presenter = presenter as ShareProviderFollowersPresenter
        }

        override fun providePresenter(delegated: ShareProviderFollowersFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in ShareProviderFollowersFragment>> {
        val presenters = arrayListOf<PresenterField<in ShareProviderFollowersFragment>>()
        presenters.add(PresenterBinder())
        return presenters
    }
}
