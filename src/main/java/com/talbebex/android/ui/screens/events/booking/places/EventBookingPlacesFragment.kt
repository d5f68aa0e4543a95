/*
 * Shows an event card and a place-count picker, then passes the chosen count on by one of two
 * routes. If the host activity implements OnSelectPlacesClickListener, the toolbar shows Cancel,
 * the picker limit comes from the event, and the count goes to the activity. Otherwise a back
 * arrow drives the EventBookingProcessViewModel shared through the grandparent fragment, which
 * also supplies the limit and receives the count. The presenter loads the event and sends the
 * payment button's count back through selectPlaces.
 */
package com.talbebex.android.ui.screens.events.booking.places

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import com.talbebex.android.R
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.ui.screens.events.EventItemView
import com.talbebex.android.ui.screens.events.booking.EventBookingPreviewLauncher
import com.talbebex.android.ui.screens.events.booking.EventBookingProcessViewModel
import com.talbebex.android.ui.wigets.BookingPlacePicker
import com.talbebex.android.ui.wigets.ProgressView
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class EventBookingPlacesFragment : BaseMvpFragment<EventBookingPlacesPresenter>(), EventBookingPlacesView {

    override val layoutId = R.layout.event_booking_places_fragment

    @Inject
    @InjectPresenter
    lateinit var presenter: EventBookingPlacesPresenter

    @ProvidePresenter
    override fun providePresenter(): EventBookingPlacesPresenter {
        // The launcher argument must have been set through newInstance or bundle, otherwise the !!
        // throws.
        val launcher = args.getParcelable<EventBookingPreviewLauncher>(ARG_PREVIEW_LAUNCHER)!!
        // Assigning the field here makes the providePresenter property non-null as soon as Moxy
        // builds the presenter.
        return EventBookingPlacesPresenter(launcher).also { presenter = it }
    }

    // Null until the presenter has been injected or provided
    override val providePresenter: EventBookingPlacesPresenter? get() =
            if (this::presenter.isInitialized) presenter else null

    /**
     * The owner is the grandparent fragment, so every fragment that uses the same owner shares one
     * instance. This fragment must be nested two levels deep, otherwise requireParentFragment
     * throws.
     */
    private val eventBookingProcessViewModel by viewModels<EventBookingProcessViewModel>(
            ownerProducer = { requireParentFragment().requireParentFragment() }
    )

    /**
     * Each lookup runs once and is cached, so these views must not be read before the fragment's
     * view exists.
     */
    private val vToolbar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }
    private val vToolbarBack by lazy { view!!.findViewById<ImageView>(R.id.toolbar_back) }
    private val vToolbarLeft by lazy { view!!.findViewById<RobotoButton>(R.id.toolbar_action_left) }
    private val vToolbarRight by lazy { view!!.findViewById<RobotoButton>(R.id.toolbar_action_right) }
    private val vProgress by lazy { view!!.findViewById<ProgressView>(R.id.progress) }

    private val vGoToPaymentBtn by lazy { view!!.findViewById<RobotoButton>(R.id.event_booking_go_to_payment_btn) }
    private val vPlacePicker by lazy { view!!.findViewById<BookingPlacePicker>(R.id.event_booking_place_picker) }

    private val vEventCard by lazy { view!!.findViewById<EventItemView>(R.id.post_section_object_event_root) }

    // Listener for selected places. null - not listening, show back button
    interface OnSelectPlacesClickListener {
        fun onSelectPlacesClicked(places: Int)
    }

    var onSelectPlacesClickListener: OnSelectPlacesClickListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(vToolbar, com.talbebex.android.R.string.payment_select_place)

        vToolbarLeft.setText(getString(R.string.cancel))
        vToolbarRight.visible(false)

        // The listener was set in onAttach, which runs before onViewCreated, so the route is
        // already decided here.
        if (onSelectPlacesClickListener != null) {
            vToolbarBack.visible(false)
            vToolbarLeft.visible(true)
            vToolbarLeft.setOnClickListener {
                closeKeyboard()
                onBackPressed()
            }
        } else {
            vToolbarLeft.visible(false)
            vToolbarBack.visible(true)
            vToolbarBack.setOnClickListener {
                closeKeyboard()
                eventBookingProcessViewModel?.back()
            }
        }


        // The card's binder takes its disposable from the presenter, so the presenter must already
        // be set when the card binds.
        vEventCard.prepareBinder { presenter.adapterCompositeDisposable }

        // The click goes through the presenter, which calls back into selectPlaces with the same
        // count.
        vGoToPaymentBtn.setOnClickListener {
            presenter.onPlaceSelected(vPlacePicker.value)
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves the listener null when the activity does not implement the
        // interface, which selects the view-model route.
        onSelectPlacesClickListener = activity as? OnSelectPlacesClickListener
    }

    override fun showProgress(show: Boolean) {
        vProgress.visible(show)
    }

    override fun showEvent(event: EventDataModel) {
        // The card is shown without a disclosure and with an empty click handler, so it is
        // display-only here.
        vEventCard.showDisclosure(false)
        vEventCard.showEvent(event, {})
        if (onSelectPlacesClickListener != null) {
            // If the event status yields no count, the limit becomes 0. In the view-model route a
            // missing model value gives a limit of 1.
            vPlacePicker.maxValue = event.eventStatus.countMaxAvailablePlaces(event.bookingCap) ?: 0
        } else
            vPlacePicker.maxValue = eventBookingProcessViewModel?.maxPlacesAvailableToLegacyBook ?: 1
    }

    override fun setPlaces(places: Int) {
        // This sets the picker's value directly, and the payment button later reads it back from
        // the picker.
        vPlacePicker.value = places
    }

    override fun selectPlaces(places: Int) {
        // Only one route fires. The activity listener gets the count when it is set, and otherwise
        // the view model stores it as its legacy places.
        onSelectPlacesClickListener?.onSelectPlacesClicked(places)

        // Legacy listen route
        if (onSelectPlacesClickListener == null) eventBookingProcessViewModel?.setLegacyPlaces(places)
    }


    companion object {

        private const val ARG_PREVIEW_LAUNCHER = "ARG_PREVIEW_LAUNCHER"

        /**
         * The launcher is stored as a Parcelable under the key that providePresenter reads.
         */
        fun bundle(previewLauncher: EventBookingPreviewLauncher): Bundle {
            val args = Bundle()
            args.putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
            return args
        }

        /**
         * This is the entry point that guarantees the launcher argument exists before the
         * presenter is provided.
         */
        fun newInstance(previewLauncher: EventBookingPreviewLauncher): EventBookingPlacesFragment {
            val fragment = EventBookingPlacesFragment()
            fragment.arguments = bundle(previewLauncher)
            return fragment
        }

    }

}
