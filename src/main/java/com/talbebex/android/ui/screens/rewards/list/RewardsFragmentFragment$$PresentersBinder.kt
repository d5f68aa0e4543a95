/*
 * Tells Moxy which presenter fields RewardsFragmentFragment has and how to fill them: the single
 * field entry creates a presenter by calling the fragment's providePresenter and binds it by
 * assigning the fragment's presenter property.
 */
package com.talbebex.android.ui.screens.rewards.list

import moxy.MvpPresenter

class `RewardsFragmentFragment$$PresentersBinder` : moxy.PresenterBinder<com.talbebex.android.ui.screens.rewards.list.RewardsFragmentFragment>() {
    override fun getPresenterFields(): MutableList<moxy.presenter.PresenterField<in com.talbebex.android.ui.screens.rewards.list.RewardsFragmentFragment>> {
        // Capacity one matches the single presenter field added below.
        val buffer: MutableList<moxy.presenter.PresenterField<in com.talbebex.android.ui.screens.rewards.list.RewardsFragmentFragment>> = ArrayList(1)
        buffer.add(PresenterBinder())
        return buffer
    }

    /**
     * Describes the field named presenter, with a null tag and RewardsFragmentPresenter as its
     * class.
     */
    inner class PresenterBinder : moxy.presenter.PresenterField<com.talbebex.android.ui.screens.rewards.list.RewardsFragmentFragment>("presenter", null, com.talbebex.android.ui.screens.rewards.list.RewardsFragmentPresenter::class.java) {
        override fun providePresenter(delegated: com.talbebex.android.ui.screens.rewards.list.RewardsFragmentFragment): MvpPresenter<*>? {
            return delegated.providePresenter()
        }

        override fun bind(target: com.talbebex.android.ui.screens.rewards.list.RewardsFragmentFragment, presenter: MvpPresenter<*>?) {
            // The cast throws if a presenter of another type is passed.
            target.presenter = presenter as com.talbebex.android.ui.screens.rewards.list.RewardsFragmentPresenter
        }
    }
}
