/*
 * Tells Moxy how to fill FeedItemDetailsFragment's presenter property: one field descriptor tagged
 * "presenter" builds the instance by calling the fragment's providePresenter() and then assigns it
 * back to the fragment.
 */
package com.talbebex.android.ui.screens.feed.details

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `FeedItemDetailsFragment$$PresentersBinder` :
    moxy.PresenterBinder<FeedItemDetailsFragment>() {

    class PresenterBinder :
        PresenterField<FeedItemDetailsFragment>("presenter", null, FeedItemDetailsPresenter::class.java) {
        override fun bind(target: FeedItemDetailsFragment, presenter: MvpPresenter<*>) {
            // The cast assumes the instance is a FeedItemDetailsPresenter, the class named in the
            // descriptor above.
            target.presenter = presenter as FeedItemDetailsPresenter
        }

        override fun providePresenter(delegated: FeedItemDetailsFragment): MvpPresenter<*> =
            delegated.providePresenter()
    }

    /**
     * Has one entry, so only the presenter property is bound.
     */
    override fun getPresenterFields(): MutableList<PresenterField<in FeedItemDetailsFragment>> {
        val fields = ArrayList<PresenterField<in FeedItemDetailsFragment>>(1)
        fields.add(PresenterBinder())
        return fields
    }
}
