/*
 * Connects Moxy to SettingsCalendarFragment by reporting one presenter field, "presenter". Its
 * binder obtains the instance from the fragment's providePresenter() and writes it back into the
 * fragment's presenter field with a cast.
 */
package com.talbebex.android.ui.screens.settings.calendar

class SettingsCalendarFragmentPresentersBinder : moxy.PresenterBinder<SettingsCalendarFragment>() {
    override fun getPresenterFields(): MutableList<moxy.presenter.PresenterField<in SettingsCalendarFragment>> {
        val presenters = ArrayList<moxy.presenter.PresenterField<in SettingsCalendarFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : moxy.presenter.PresenterField<SettingsCalendarFragment>("presenter", null, SettingsCalendarPresenter::class.java) {
        /**
         * The cast throws ClassCastException if Moxy hands over any other presenter type.
         */
        override fun bind(target: SettingsCalendarFragment, presenter: moxy.MvpPresenter<*>) { target.presenter = presenter as SettingsCalendarPresenter }
        override fun providePresenter(delegated: SettingsCalendarFragment): moxy.MvpPresenter<*> = delegated.providePresenter()
    }
}
