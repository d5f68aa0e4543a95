/*
 * Tells Moxy which presenter field UserMoreActionSheet has and how to fill it. getPresenterFields
 * returns a single entry. Its bind casts the presenter and stores it in target.presenter, and its
 * providePresenter obtains one by calling the sheet's own providePresenter.
 */
package com.talbebex.android.ui.screens.profile

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `UserMoreActionSheet$$PresentersBinder` : moxy.PresenterBinder<UserMoreActionSheet>() {

    override fun getPresenterFields(): List<PresenterField<in UserMoreActionSheet>> {
        val presenters = ArrayList<PresenterField<in UserMoreActionSheet>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<UserMoreActionSheet>("presenter", null, UserMoreActionSheetPresenter::class.java) {
        override fun bind(target: UserMoreActionSheet, presenter: MvpPresenter<*>) {
            target.presenter = presenter as UserMoreActionSheetPresenter
        }

        override fun providePresenter(delegated: UserMoreActionSheet): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
