/*
 * Shows the event bookings of the user whose id arrives in the arguments, under a header holding a
 * month picker. The view model gets that id, or 0 when absent, and its eventBookings LiveData
 * feeds the list adapter, while picking a month writes back into selectedMonth. Each
 * showEventDetailsEvent from the view model navigates to event details, and the toolbar filter
 * item opens a filter dialog. The header is inflated in onCreateView so it already exists when
 * onViewCreated hands it to the adapter.
 */
package com.talbebex.android.ui.screens.events.booking.list

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.talbebex.android.R
import com.talbebex.android.databinding.EventBookingListFragmentBinding
import com.talbebex.android.databinding.EventBookingListHeaderBinding
import com.talbebex.android.ui.screens.events.booking.list.filter.EventBookingListFilterDialogFragment
import com.talbebex.android.ui.screens.events.details.EventDetailsActivity
import com.talbebex.android.ui.screens.events.details.EventDetailsPreviewLauncher
import java.util.Calendar

class EventBookingListFragment : Fragment(R.layout.event_booking_list_fragment) {

    /**
     * The factory runs only on first access, so arguments and the activity must be available by
     * then.
     */
    val viewModel by viewModels<EventBookingListViewModel> {
        EventBookingListViewModel.Factory(
            arguments?.getLong("userId") ?: 0L,
            requireActivity().application
        )
    }

    lateinit var binding: EventBookingListFragmentBinding
    lateinit var headerBinding: EventBookingListHeaderBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToRoot false, so the header is not added to the container here.
        headerBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.event_booking_list_header, container, false
        )
        // The superclass inflates the layout given to the constructor, which bind(view) below
        // relies on.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = EventBookingListFragmentBinding.bind(view)

        // Lets LiveData-bound layout expressions update, and stop when this view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.topAppBar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        binding.topAppBar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.filter -> {
                    showFilter()
                    true
                }
                else -> false
            }
        }

        // The adapter receives the header view, the view model and the view lifecycle owner.
        val adapter = EventBookingListAdapter(headerBinding.root, viewModel, viewLifecycleOwner)
        binding.recyclerView.adapter = adapter
        viewModel.eventBookings.observe(viewLifecycleOwner) { eventBookings ->
            adapter.setItems(eventBookings)
        }

        headerBinding.lifecycleOwner = viewLifecycleOwner
        // Seeds the picker from the selected month, or today's date when none is set.
        headerBinding.eventBookingMonthPicker.setMonth(viewModel.selectedMonth.value ?: Calendar.getInstance())
        headerBinding.eventBookingMonthPicker.setOnMonthChangedListener {
            viewModel.selectedMonth.value = it
        }

        // The id is taken only while the event is still unhandled, so a value that is delivered
        // again does not navigate twice.
        viewModel.showEventDetailsEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { eventId ->
                findNavController().navigate(
                    R.id.event_details_action,
                    Intent().apply {
                        // Applies the preview arguments to a blank Intent only to collect its
                        // extras bundle for the navigation call.
                        EventDetailsActivity.args(
                            EventDetailsPreviewLauncher(eventId)
                        ).invoke(this)
                    }.extras
                )
            }
        }
    }

    private fun showFilter() {
        val filterDialog = EventBookingListFilterDialogFragment()
        // The child fragment manager ties the dialog to this fragment rather than to the activity.
        filterDialog.show(childFragmentManager)
    }
}
