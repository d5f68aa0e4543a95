/*
 * Connects CourseCancellationPolicyFragment's one presenter field to Moxy. providePresenter asks
 * the fragment to build the presenter, and bind stores the returned instance in the fragment's
 * presenter property.
 */
package com.talbebex.android.ui.screens.courses.booking.cancellation

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CourseCancellationPolicyFragment$$PresentersBinder` : moxy.PresenterBinder<CourseCancellationPolicyFragment>() {

  override fun getPresenterFields(): MutableList<PresenterField<in CourseCancellationPolicyFragment>> {
    return mutableListOf<PresenterField<in CourseCancellationPolicyFragment>>().apply {
      add(PresenterBinder())
    }
  }

  inner class PresenterBinder : PresenterField<CourseCancellationPolicyFragment>("presenter", null, CourseCancellationPolicyPresenter::class.java) {

    override fun bind(target: CourseCancellationPolicyFragment, presenter: MvpPresenter<*>) {
      // The cast throws ClassCastException if Moxy passes a presenter of any other type.
      target.presenter = presenter as CourseCancellationPolicyPresenter
    }

    override fun providePresenter(delegated: CourseCancellationPolicyFragment): MvpPresenter<*> {
      return delegated.providePresenter()
    }
  }
}
