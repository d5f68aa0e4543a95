/*
 * Tells Moxy that the fragment has one presenter field, named "presenter", with a null tag and
 * type ConversationsPresenter. Moxy gets an instance from providePresenter and then passes it to
 * bind, which stores it in the fragment.
 */
package com.talbebex.android.ui.screens.messages.list

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ConversationsFragment$$PresentersBinder` : moxy.PresenterBinder<ConversationsFragment>() {

    inner class PresenterBinder : PresenterField<ConversationsFragment>("presenter", null, ConversationsPresenter::class.java) {
        override fun bind(target: ConversationsFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if anything other than a ConversationsPresenter
            // arrives.
            target.presenter = presenter as ConversationsPresenter
        }

        override fun providePresenter(delegated: ConversationsFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in ConversationsFragment>> {
        return mutableListOf(PresenterBinder())
    }
}
