/*
 * Tells Moxy how to fill the fragment's presenter field through a single PresenterField entry with
 * no tag, typed as ConversationDetailsPresenter. Moxy calls providePresenter to create a presenter
 * when none is stored, then calls bind to assign it to the fragment.
 */
package com.talbebex.android.ui.screens.messages.details

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class ConversationDetailsFragmentPresentersBinder : moxy.PresenterBinder<ConversationDetailsFragment>() {
    override fun getPresenterFields(): List<PresenterField<in ConversationDetailsFragment>> {
        val list = ArrayList<PresenterField<in ConversationDetailsFragment>>(1)
        list.add(PresenterBinder())
        return list
    }

    
    inner class PresenterBinder : PresenterField<ConversationDetailsFragment>(
            "presenter",
            null,
            ConversationDetailsPresenter::class.java
    ) {
        override fun bind(target: ConversationDetailsFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field is declared with ConversationDetailsPresenter as
            // its presenter class.
            target.presenter = presenter as ConversationDetailsPresenter
        }
        
        override fun providePresenter(delegated: ConversationDetailsFragment): MvpPresenter<*> {
            // Delegates to the fragment's @ProvidePresenter method, which builds the presenter
            // from the fragment arguments.
            return delegated.providePresenter()
        }
    }
}
