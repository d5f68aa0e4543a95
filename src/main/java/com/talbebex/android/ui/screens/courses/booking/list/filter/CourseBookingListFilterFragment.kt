/*
 * Filter screen running inside the filter dialog's inner navigation host. It binds the shared
 * filter view model to the layout and loads the current user's avatar. On the picker event it
 * opens the sub-profile picker with the current selection, and the picker's fragment result is
 * written back into the selected user id.
 */
package com.talbebex.android.ui.screens.courses.booking.list.filter

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.talbebex.android.R
import com.talbebex.android.databinding.CourseBookingListFilterFragmentBinding
import com.talbebex.android.ui.screens.sub_profiles.picker.SubProfilePickerFragment

class CourseBookingListFilterFragment :
    Fragment(R.layout.course_booking_list_filter_fragment) {

    lateinit var binding: CourseBookingListFilterFragmentBinding

    /**
     * The first parent is the inner nav host and its parent is the dialog, so this gets the
     * instance the dialog built with its factory.
     */
    val viewModel: CourseBookingListFilterViewModel by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment() }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = CourseBookingListFilterFragmentBinding.bind(view)

        // Lets LiveData expressions in the layout follow this view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.topAppBar.setNavigationOnClickListener { viewModel.close() }

        viewModel.currentUserProfile.observe(viewLifecycleOwner) { userProfile ->
            userProfile?.image?.prepare()
                ?.into(binding.userAvatar)
        }

        viewModel.showProfilePickerEvent.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let {

                findNavController().navigate(
                    R.id.sub_profiles_picker_action,
                    SubProfilePickerFragment.bundle(
                        viewModel.userId,
                        true,
                        viewModel.selectedUserId.value
                    )
                )
            }
        }

        // The key has to match the one the picker sets its result under, or this listener never
        // fires.
        setFragmentResultListener("SubProfilePicker", this::onFragmentSubProfilePickerResult)

    }

    private fun onFragmentSubProfilePickerResult(
        requestKey: String,
        bundle: Bundle
    ) {
        // getLong gives 0 if the bundle has no "userId" entry.
        viewModel.selectedUserId.value = bundle.getLong("userId")
    }
}
