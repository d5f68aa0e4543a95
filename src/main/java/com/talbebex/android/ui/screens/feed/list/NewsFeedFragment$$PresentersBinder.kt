/*
 * Tells the moxy library how to attach a NewsFeedPresenter to a NewsFeedFragment. Its single field
 * entry, keyed "presenter", asks the fragment to build the presenter and then writes it back into
 * the fragment's field.
 */
package com.talbebex.android.ui.screens.feed.list

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `NewsFeedFragment$$PresentersBinder` : moxy.PresenterBinder<NewsFeedFragment>() {

        override fun getPresenterFields(): MutableList<PresenterField<in NewsFeedFragment>> {
            val presenters = ArrayList<PresenterField<in NewsFeedFragment>>(1)

            presenters.add(PresenterBinder())

            return presenters
        }

        inner class PresenterBinder : PresenterField<NewsFeedFragment>("presenter", null, NewsFeedPresenter::class.java)  {


        override fun bind(target: NewsFeedFragment, presenter: MvpPresenter<*>) {
            // The cast throws if the library hands over anything other than a NewsFeedPresenter.
            target.presenter = presenter as NewsFeedPresenter
        }

        override fun providePresenter(delegated: NewsFeedFragment): MvpPresenter<*>  {
            return (delegated as NewsFeedFragment).providePresenter()
        }
    }
}
