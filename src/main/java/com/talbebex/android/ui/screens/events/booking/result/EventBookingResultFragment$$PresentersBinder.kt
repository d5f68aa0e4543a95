/*
 * Tells Moxy how to create and attach the fragment's presenter. The single field entry builds the
 * presenter by calling the fragment's providePresenter, and its bind step assigns that instance to
 * the fragment's presenter property.
 */
package com.talbebex.android.ui.screens.events.booking.result

import moxy.MvpPresenter
import moxy.presenter.PresenterField

public class `EventBookingResultFragment$$PresentersBinder` : moxy.PresenterBinder<EventBookingResultFragment>() {
  public override fun getPresenterFields(): MutableList<PresenterField<in EventBookingResultFragment>> {
    val presenterFields = mutableListOf<PresenterField<in EventBookingResultFragment>>()
    presenterFields.add(PresenterBinder())
    return presenterFields
  }

  public inner class PresenterBinder : PresenterField<EventBookingResultFragment>("presenter",
      null, EventBookingResultPresenter::class.java) {
    public override fun bind(target: EventBookingResultFragment,
        presenter: MvpPresenter<*>): Unit {
      // The cast assumes Moxy passes back the instance that providePresenter created.
      target.presenter = presenter as EventBookingResultPresenter
    }

    public override fun providePresenter(delegated: EventBookingResultFragment):
        MvpPresenter<*> {
      return delegated.providePresenter()
    }
  }
}
