/*
 * Shows a user's course bookings in a tabbed list, with a toolbar filter and a way to open booking
 * details. Selecting a tab writes a status into the view model, and the view model's
 * courseBookings LiveData is pushed into the adapter. A one-shot details event from the view model
 * is turned into navigation arguments through the legacy activity's helper.
 */
package com.talbebex.android.ui.screens.courses.booking.list

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.talbebex.android.R
import com.talbebex.android.databinding.CourseBookingListFragmentBinding
import com.talbebex.android.ui.screens.courses.booking.details.UserCourseBookingDetailsLauncher
import com.talbebex.android.ui.screens.courses.booking.list.filter.CourseBookingListFilterDialogFragment
import com.talbebex.android.ui.screens.courses.booking.list.legacy.CourseBookingListActivity

class CourseBookingListFragment : Fragment(R.layout.course_booking_list_fragment) {

    /**
     * The factory runs lazily on first access; a missing userId argument falls back to 0L.
     */
    val viewModel: CourseBookingListViewModel by viewModels {
        CourseBookingListViewModel.Factory(
            arguments?.getLong("userId") ?: 0L,
            requireActivity().application
        )
    }

    lateinit var binding: CourseBookingListFragmentBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = CourseBookingListFragmentBinding.bind(view)
        // Binding to the view lifecycle rather than the fragment stops binding observers once the
        // view is destroyed.
        binding.lifecycleOwner = this.viewLifecycleOwner
        binding.viewModel = this.viewModel

        binding.topAppBar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        binding.topAppBar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.filter -> {
                    showFilter()
                    true
                }

                else -> {
                    false
                }
            }
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Position 0 maps to Live, 1 to Expired, and any other position or a null tab
                // clears the status to null.
                viewModel.status.value =
                    when (tab?.position) {
                        0 -> CourseBookingListViewModel.Status.Live
                        1 -> CourseBookingListViewModel.Status.Expired
                        else -> null
                    }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })


        val adapter = CourseBookingListAdapter(viewModel, viewLifecycleOwner)
        binding.recyclerView.adapter = adapter
        viewModel.courseBookings.observe(viewLifecycleOwner) {
            adapter.setItems(it)
        }

        // contentIfNotHandled gates the block, so navigation happens only when it yields a
        // non-null booking.
        viewModel.showCourseBookingDetailsEvent.observe(viewLifecycleOwner, Observer {
            it.contentIfNotHandled?.let { courseBooking ->
                val intent = Intent()
                // courseBookingDetailsArgs returns a function that is applied to an empty Intent;
                // the extras it fills become the argument bundle for the navigation action.
                CourseBookingListActivity.courseBookingDetailsArgs(
                    UserCourseBookingDetailsLauncher(
                        userId = courseBooking.userId,
                        courseBookingId = courseBooking.id,
                        courseId = courseBooking.courseId,
                    )
                )(intent)

                this.findNavController().navigate(
                    R.id.course_booking_details_action, intent.extras
                )
            }
        })
    }

    private fun showFilter() {
        // Showing the dialog through childFragmentManager attaches it to this fragment rather than
        // to the activity.
        CourseBookingListFilterDialogFragment().show(childFragmentManager)
    }
}
