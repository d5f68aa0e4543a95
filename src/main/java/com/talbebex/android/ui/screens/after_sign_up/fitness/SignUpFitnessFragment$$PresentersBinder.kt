/*
 * Binds the fragment's presenter for Moxy. getPresenterFields returns a single field descriptor:
 * its providePresenter asks the fragment to build a SignUpFitnessPresenter, and its bind writes
 * the supplied presenter back into the fragment's presenter property.
 */
package com.talbebex.android.ui.screens.after_sign_up.fitness

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SignUpFitnessFragment$$PresentersBinder` : moxy.PresenterBinder<SignUpFitnessFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in SignUpFitnessFragment>> {
        val presenterBinder = PresenterBinder()

        // Return all presenter fields
        return mutableListOf(presenterBinder)
    }

    inner class PresenterBinder : PresenterField<SignUpFitnessFragment>(
        "presenter",
        null,
        SignUpFitnessPresenter::class.java
    ) {
        override fun bind(`object`: SignUpFitnessFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the supplied presenter is not a
            // SignUpFitnessPresenter.
            `object`.presenter = presenter as SignUpFitnessPresenter
        }

        override fun providePresenter(`object`: SignUpFitnessFragment): MvpPresenter<*> {
            // Get MvpPresenter from provide function
            return `object`.providePresenter()
        }
    }
}
