/*
 * Shows a full-screen dialog that lists an event's bookable time slots, with the event card placed
 * above them as the list header. The dialog's view model is built from the parent fragment's
 * EventDetailsViewModel, so the dialog has to be shown as a child of that fragment. A tap on a row
 * stores the slot in selectedTimeSlot, and observing that value pushes the selection back into the
 * adapter. The view model's closeEvent dismisses the dialog, and the subscriptions of the rows and
 * the card are gathered in one disposable container.
 */
package com.talbebex.android.ui.screens.events.booking.timeslot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.talbebex.android.R
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.rx.CompositeDisposableImpl
import com.talbebex.android.databinding.EventBookingTimeSlotFragmentBinding
import com.talbebex.android.databinding.EventBookingTimeSlotHeaderBinding
import com.talbebex.android.ui.screens.events.EventItemView
import com.talbebex.android.ui.screens.events.details.EventDetailsViewModel
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import com.talbebex.android.ui.wigets.fonts.RobotoTextView

class EventBookingTimeSlotFragment : DialogFragment() {

    // Shared with the parent fragment that hosts this dialog
    val eventDetailsViewModel by viewModels<EventDetailsViewModel>(ownerProducer = { requireParentFragment() })
    /**
     * The factory reads eventDetailsViewModel, so a parent fragment must already exist the first
     * time viewModel is accessed, which happens in onViewCreated.
     */
    val viewModel by viewModels<EventBookingTimeSlotViewModel>(factoryProducer = {
        EventBookingTimeSlotViewModel.Factory(
            eventDetailsViewModel,
            requireActivity().application
        )
    })
    val compositeDisposable = CompositeDisposableImpl()
    private lateinit var binding: EventBookingTimeSlotFragmentBinding
    private lateinit var headerBinding: EventBookingTimeSlotHeaderBinding

    interface OnSelectTimeSlotClickListener {
        fun onSelectTimeSlotClicked(eventId: Long)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only before the dialog is created, which is why it is called in
        // onCreate and not later.
        setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog_FullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.event_booking_time_slot_fragment,
            container,
            false
        )
        // The header is inflated without being attached to a parent, and the adapter receives its
        // root to show above the time slot rows.
        headerBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.event_booking_time_slot_header,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // This lets the LiveData bound in the layout update on the view's lifecycle rather than
        // the fragment's, which can outlive the view.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.backTitleToolbar.findViewById<RobotoTextView>(R.id.toolbar_title).apply {
            text = requireContext().getString(R.string.event_session_time)
        }
        binding.backTitleToolbar.findViewById<RobotoButton>(R.id.toolbar_action_right).apply {
            visible(false)
        }
        binding.backTitleToolbar.findViewById<RobotoButton>(R.id.toolbar_action_left)
            .setOnClickListener { dismiss() }

        val adapter = EventBookingTimeSlotAdapter(
            header = headerBinding.root,
            onSelectItemListener = { viewModel.selectedTimeSlot.value = it },
            binding = { compositeDisposable }
        )

        binding.listRecyclerView.adapter = adapter

        // The selection makes a round trip from the tap to the view model to setSelected, so the
        // adapter's highlight always matches the view model's value.
        viewModel.selectedTimeSlot.observe(viewLifecycleOwner) {
            adapter.setSelected(it)
        }

        val eventCard by lazy { headerBinding.root.findViewById<EventItemView>(R.id.event_card) }
        eventCard.prepareBinder { compositeDisposable }
        eventCard.showDisclosure(false)

        viewModel.event.observe(viewLifecycleOwner) {
            eventCard.showEvent(it, {
            }, showConsolidated = true)
        }

        // The dismiss runs only when getContentIfNotHandled returns content, so an event that has
        // already been handled does not close the dialog again.
        viewModel.closeEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { dismiss() }
        }
    }

    /**
     * The rows and the event card bind into compositeDisposable, so their subscriptions end with
     * the view; onViewCreated binds them again into the same, still usable, container.
     */
    override fun onDestroyView() {
        compositeDisposable.dispose()
        super.onDestroyView()
    }

    /**
     * Showing the dialog under TAG lets the fragment manager look it up by that tag.
     */
    fun show(fragmentManager: FragmentManager) = show(fragmentManager, TAG)

    companion object {
        const val TAG = "EventBookingTimeSlotDialog"
    }
}
