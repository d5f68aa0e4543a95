/*
 * Shows the booking-list filter flow in a full-screen dialog whose inner navigation host runs the
 * filter graph. The dialog owns the filter view model, builds it from the parent's list view
 * model, and dismisses itself when that view model emits a close event.
 */
package com.talbebex.android.ui.screens.events.booking.list.filter

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.talbebex.android.R
import com.talbebex.android.ui.screens.events.booking.list.EventBookingListViewModel

class EventBookingListFilterDialogFragment :
    DialogFragment(R.layout.nav_host_fragment) {

    /**
     * Scoped to the parent fragment, not the dialog, so it outlives the dialog.
     */
    val eventBookingListViewModel: EventBookingListViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )
    /**
     * The child filter fragment reaches this owner through two parent hops, so both use one
     * instance built by this factory.
     */
    val viewModel: EventBookingListFilterViewModel by viewModels(
        factoryProducer = { EventBookingListFilterViewModel.Factory(eventBookingListViewModel, requireActivity().application) }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created, hence onCreate.
        setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog_FullScreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val navHostFragment = childFragmentManager.findFragmentById(R.id.inner_nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        // Setting the graph opens its start destination inside the dialog.
        navController.setGraph(R.navigation.event_booking_list_filter_navigation)

        viewModel.closeEvent.observe(viewLifecycleOwner) {
            if (it.getContentIfNotHandled() != null) {
                dismiss()
            }
        }
    }

    fun show(fragmentManager: FragmentManager) {
        // The fixed TAG lets the fragment manager find this dialog later.
        show(fragmentManager, TAG)
    }

    companion object {
        const val TAG = "EventBookingListFilterDialogFragment"
    }
}
