/*
 * Shows an event and lets the user pick a booking time inside it, then hands the chosen time to
 * the hosting activity. newInstance stores the launcher in the arguments, and providePresenter
 * reads it back to build the presenter. When the presenter pushes the event, showEvent fills the
 * card and sets the picker's bounds. A tap on the payment button sends the picked time to the
 * presenter, which shows progress and calls selectTime back. selectTime then forwards the time to
 * the activity listener captured in onAttach.
 */
package com.talbebex.android.ui.screens.events.booking.time

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.talbebex.android.R
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.ui.screens.events.EventItemView
import com.talbebex.android.ui.screens.events.booking.EventBookingPreviewLauncher
import com.talbebex.android.ui.wigets.BookingTimePicker
import com.talbebex.android.ui.wigets.ProgressView
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class EventBookingTimeFragment : BaseMvpFragment<EventBookingTimePresenter>(), EventBookingTimeView {

    companion object {
        private const val ARG_PREVIEW_LAUNCHER = "ARG_PREVIEW_LAUNCHER"

        /**
         * This is the only path that sets ARG_PREVIEW_LAUNCHER, so the fragment should be created
         * through it.
         */
        fun newInstance(previewLauncher: EventBookingPreviewLauncher) = EventBookingTimeFragment()
                .apply {
                    arguments = Bundle().also { it.putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher) }
                }
    }

    override val layoutId: Int
        get() = R.layout.event_booking_time_fragment

    /**
     * Each view is looked up once, on first access, and then cached. view!! throws if the view is
     * read before the fragment has one, so touch these only from onViewCreated on.
     */
    val vToolbar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }
    val vToolbarLeft by lazy { view!!.findViewById<RobotoButton>(R.id.toolbar_action_left) }
    val vToolbarRight by lazy { view!!.findViewById<RobotoButton>(R.id.toolbar_action_right) }
    val vProgress by lazy { view!!.findViewById<ProgressView>(R.id.progress) }
    val vGoToPaymentBtn by lazy { view!!.findViewById<RobotoButton>(R.id.event_booking_go_to_payment_btn) }
    val vTimePicker by lazy { view!!.findViewById<BookingTimePicker>(R.id.event_time_picker) }
    val vEventCard by lazy { view!!.findViewById<EventItemView>(R.id.post_section_object_event_root) }

    /**
     * Both the Moxy binder and providePresenter assign this field.
     */
    @InjectPresenter
    @Inject
    lateinit var presenter: EventBookingTimePresenter

    lateinit var onSelectTimeClickListener: OnSelectTimeClickListener

    override val providePresenter: EventBookingTimePresenter?
        get() = if (this::presenter.isInitialized) presenter else null

    @ProvidePresenter
    override fun providePresenter(): EventBookingTimePresenter {
        // The !! throws if the fragment was built without newInstance's arguments.
        val previewLauncher = args.getParcelable<EventBookingPreviewLauncher>(ARG_PREVIEW_LAUNCHER)!!
        return EventBookingTimePresenter(previewLauncher)
                .also { this.presenter = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(vToolbar, R.string.payment_select_time)

        vToolbarLeft.text = getString(R.string.cancel)
        vToolbarRight.visible(false)

        vToolbarLeft.setOnClickListener {
            closeKeyboard()
            onBackPressed()
        }

        // The card gets a lambda rather than the disposable itself, so presenter is read only when
        // the card invokes it.
        vEventCard.prepareBinder { presenter.adapterCompositeDisposable }
        vGoToPaymentBtn.setOnClickListener {
            // The time is read at tap time, in the units the picker returns.
            val selectedTime = vTimePicker.getSelectedTime()
            presenter.onSelectedTimeClicked(selectedTime)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting activity is expected to handle the selected time
        this.onSelectTimeClickListener = baseActivity as OnSelectTimeClickListener
    }

    override fun showProgress(show: Boolean) {
        vProgress.visible(show)
    }

    override fun showEvent(event: EventDataModel) {
        val vEventItem = vEventCard

        vEventItem.showDisclosure(false)
        // An empty callback, so a click on the card does nothing here.
        vEventItem.showEvent(event, {})
        vTimePicker.apply {
            // The picker range runs from the event's start to its end, in epoch milliseconds.
            setTimeStart(event.startDateTime.timeInMillis)
            setTimeEnd(event.endDateTime.timeInMillis)
            setSessionLength(event.windowSessionLength)
        }
    }

    override fun selectTime(timeInMilis: Long) {
        // The presenter calls this right after showProgress(true), so the progress stays visible
        // while the activity handles the time.
        onSelectTimeClickListener.onSelectTimeClicked(timeInMilis)
    }

    interface OnSelectTimeClickListener {
        fun onSelectTimeClicked(timeInMilis: Long)
    }
}
