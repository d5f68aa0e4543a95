/*
 * Shows an event's bookings in a full-screen dialog that takes the parent fragment's
 * EventDetailsViewModel to build its own view model. Once the view exists it binds the layout,
 * feeds each eventBookings update to the adapter through setRawItems, and dismisses itself on the
 * back arrow or when closeEvent yields unhandled content.
 */
package com.talbebex.android.ui.screens.events.booking.manage

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.talbebex.android.R
import com.talbebex.android.base.utils.Event
import com.talbebex.android.databinding.EventBookingManageFragmentBinding
import com.talbebex.android.ui.screens.events.details.EventDetailsViewModel

class EventBookingManageFragment : DialogFragment(R.layout.event_booking_manage_fragment) {

    companion object {
        const val TAG = "EventBookingManageFragment"
    }

    /**
     * requireParentFragment throws unless this dialog was added through a fragment's child
     * fragment manager, so show must be given one.
     */
    val eventDetailsViewModel: EventDetailsViewModel by viewModels(ownerProducer = { requireParentFragment() })
    val viewModel: EventBookingManageViewModel by viewModels { EventBookingManageViewModel.Factory(eventDetailsViewModel, requireActivity().application) }
    lateinit var binding: EventBookingManageFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here, before the dialog is created, so the full-screen theme applies to
        // it.
        setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog_FullScreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = EventBookingManageFragmentBinding.bind(view).apply {
            // Binding to the view's lifecycle stops observers when the dialog's view is destroyed,
            // even if the fragment lives on.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@EventBookingManageFragment.viewModel

            topAppBar.setNavigationOnClickListener {
                dismiss()
            }
        }

        val adapter = EventBookingManageAdapter(viewModel, viewLifecycleOwner)
        binding.recyclerView.adapter = adapter
        viewModel.eventBookings.observe(viewLifecycleOwner) {
            adapter.setRawItems(it)
        }

        viewModel.closeEvent.observe(viewLifecycleOwner, Observer<Event<Unit>> { event ->
            if (event.getContentIfNotHandled() != null) {
                dismiss()
            }
        })
    }

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
    }
}
