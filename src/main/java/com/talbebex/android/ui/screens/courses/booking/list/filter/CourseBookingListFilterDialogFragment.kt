/*
 * Shows the course booking list filter as a full-screen dialog whose content is an inner
 * navigation graph. The filter view model is built here from the parent's list view model. Screens
 * inside the inner graph reach that same instance by walking up two parent fragments. The dialog
 * dismisses itself when the filter view model emits a close event.
 */
package com.talbebex.android.ui.screens.courses.booking.list.filter

import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment

import com.talbebex.android.R
import com.talbebex.android.ui.screens.courses.booking.list.CourseBookingListViewModel

class CourseBookingListFilterDialogFragment : DialogFragment(R.layout.nav_host_fragment) {

    /**
     * Scoped to the parent fragment, so the dialog shares the list view model instance of the
     * screen that opened it.
     */
    val courseBookingListViewModel: CourseBookingListViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    val viewModel: CourseBookingListFilterViewModel by viewModels(
        factoryProducer = {
            CourseBookingListFilterViewModel.Factory(
                courseBookingListViewModel,
                requireActivity().application
            )
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, or the full-screen theme is not
        // applied.
        setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog_FullScreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The filter screens run inside an inner navigation host
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.inner_nav_host_fragment) as NavHostFragment
        val navGraphResId = R.navigation.course_booking_list_filter_navigation
        val navController = navHostFragment.navController
        navController.setGraph(navGraphResId)

        viewModel.closeEvent.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let {
                dismiss()
            }
        }
    }

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
    }

    companion object {
        const val TAG = "CourseBookingListFilterDialogFragment"
    }
}
