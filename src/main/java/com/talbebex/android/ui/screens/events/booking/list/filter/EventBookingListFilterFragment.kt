/*
 * Renders the filter form inside the dialog's navigation host, bound to the dialog's filter view
 * model. It loads the user avatar, routes closing through the view model, opens the sub-profile
 * picker on request, and writes the picked userId back into selectedUserId.
 */
package com.talbebex.android.ui.screens.events.booking.list.filter

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.talbebex.android.R
import com.talbebex.android.databinding.EventBookingListFilterFragmentBinding
import com.talbebex.android.ui.screens.sub_profiles.picker.SubProfilePickerFragment

class EventBookingListFilterFragment :
    Fragment(R.layout.event_booking_list_filter_fragment) {

    /**
     * The first parent is the inner NavHostFragment and the second is the dialog; no factory is
     * given, so the instance must already exist there.
     */
    val viewModel: EventBookingListFilterViewModel by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment() }
    )
    lateinit var binding: EventBookingListFilterFragmentBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = EventBookingListFilterFragmentBinding.bind(view)
        // Lets LiveData bound in the layout follow the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // The dialog observes the close event and dismisses.
        binding.topAppBar.setNavigationOnClickListener { viewModel.close() }

        viewModel.currentUserProfile.observe(viewLifecycleOwner) {
            it.image.prepare().into(binding.userAvatar)
        }
        viewModel.showProfilePickerEvent.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                // Passes the owner id, true, and the current selection to the picker.
                findNavController().navigate(
                    R.id.sub_profiles_picker_action,
                    SubProfilePickerFragment.bundle(viewModel.userId, true, viewModel.selectedUserId.value)
                )
            }
        }

        // The key must match the picker's result key; getLong yields 0 if userId is absent.
        setFragmentResultListener("SubProfilePicker") { _, bundle ->
            viewModel.selectedUserId.value = bundle.getLong("userId")
        }

    }
}
