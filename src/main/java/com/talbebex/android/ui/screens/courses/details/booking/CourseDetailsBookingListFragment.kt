/*
 * Shows a full-screen dialog listing a course's bookings. The course id comes from the parent
 * fragment's view model and feeds this dialog's own view model factory. The resulting bookings
 * LiveData is pushed into the adapter whenever it changes.
 */
package com.talbebex.android.ui.screens.courses.details.booking

import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels

import com.talbebex.android.R
import com.talbebex.android.databinding.CourseDetailsBookingListFragmentBinding
import com.talbebex.android.ui.screens.courses.details.CourseDetailsViewModel

class CourseDetailsBookingListFragment :
    DialogFragment(R.layout.course_details_booking_list_fragment) {

    companion object {
        const val TAG = "CourseDetailsBookingListFragment"
    }

    lateinit var binding: CourseDetailsBookingListFragmentBinding

    /**
     * Scoped to the parent fragment, so the dialog must be shown with a child fragment manager;
     * requireParentFragment throws otherwise.
     */
    val courseDetailsViewModel: CourseDetailsViewModel by viewModels(ownerProducer = { requireParentFragment() })
    val viewModel: CourseDetailsBookingListViewModel by viewModels {
        CourseDetailsBookingListViewModel.Factory(
            courseId = courseDetailsViewModel.courseId,
            application = requireActivity().application,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs in onCreate so the style is set before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog_FullScreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = CourseDetailsBookingListFragmentBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.topAppBar.setNavigationOnClickListener {
            dismiss()
        }

        // Setup recycler
        val adapter = CourseDetailsBookingListAdapter(viewLifecycleOwner)
        binding.recyclerView.adapter = adapter

        // Observing with the view lifecycle stops updates once the dialog's view is destroyed, so
        // nothing is written into a stale adapter.
        viewModel.courseBookings.observe(viewLifecycleOwner) { bookings ->
            adapter.setItems(bookings)
        }
    }

    fun show(fragmentManager: FragmentManager) {
        this.show(fragmentManager, TAG)
    }
}
