/*
 * Runs the course booking flow inside a full-screen dialog whose layout holds a nested
 * NavHostFragment. The view model decides the flow: each value on nextStep becomes a navigation to
 * a destination in the nested graph, prevStep pops back, and closeEvent dismisses the dialog. The
 * course and provider ids travel from args() through the fragment arguments into the view model
 * factory, and are then read back from the view model to build the arguments for each step.
 */
package com.talbebex.android.ui.screens.courses.booking

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.talbebex.android.R
import com.talbebex.android.databinding.CourseBookingProcessFragmentBinding
import com.talbebex.android.ui.screens.courses.booking.cancellation.CourseCancellationPolicyFragment
import com.talbebex.android.ui.screens.courses.booking.payment.CourseBookingPaymentFragment
import com.talbebex.android.ui.screens.courses.booking.payment.CourseBookingPaymentLauncher
import com.talbebex.android.ui.screens.courses.booking.result.CourseBookingResultFragment
import com.talbebex.android.ui.screens.courses.booking.result.CourseBookingResultLauncher

class CourseBookingProcessFragment : DialogFragment(R.layout.course_booking_process_fragment) {

    companion object {
        const val TAG = "CourseBookingProcessFragment"
        /**
         * Builds the argument bundle under the same keys the view model factory reads back.
         */
        fun args(courseId: Long, providerId: Long) = bundleOf(
            "courseId" to courseId,
            "providerId" to providerId
        )
    }

    /**
     * Created lazily and scoped to this dialog; a missing arguments bundle gives 0L through the
     * elvis, and a missing key gives 0L as Bundle.getLong's default.
     */
    val viewModel: CourseBookingProcessViewModel by viewModels {
        CourseBookingProcessViewModel.Factory(
            arguments?.getLong("courseId") ?: 0L,
            arguments?.getLong("providerId") ?: 0L,
            requireActivity().application
        )
    }

    private lateinit var binding: CourseBookingProcessFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate because setStyle only takes effect before the dialog is created.
        setStyle(
            STYLE_NORMAL,
            R.style.AppTheme_Dialog_FullScreen
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The nav host is declared in this fragment's layout, so it is looked up through
        // childFragmentManager; the cast throws if that id holds a different fragment type.
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.course_booking_nav_host_fragment)
                    as NavHostFragment

        binding = CourseBookingProcessFragmentBinding.bind(view).apply {
            // Lets the layout's data binding expressions observe LiveData from the view model
            // while the view is alive.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@CourseBookingProcessFragment.viewModel
        }

        // Called on every view creation, so recreating the view calls start() again.
        viewModel.start()

        viewModel.nextStep.observe(viewLifecycleOwner) { step ->
            presentStep(navHostFragment.navController, step)
        }

        // navigateUp pops one destination from the nested back stack for each emitted value.
        viewModel.prevStep.observe(viewLifecycleOwner) {
            navHostFragment.navController.navigateUp()
        }

        viewModel.closeEvent.observe(viewLifecycleOwner) {
            // contentIfNotHandled hands out the content only once, so re-observing an already
            // handled close event does not dismiss again.
            it.contentIfNotHandled?.let { dismiss() }
        }
    }

    /**
     * Shows under TAG so the dialog can later be found with findFragmentByTag.
     */
    fun show(fragmentManager: FragmentManager) = show(fragmentManager, TAG)

    private fun presentStep(
        navController: NavController,
        step: CourseBookingProcessViewModel.BookingStep
    ) {
        // Each step maps to one destination in the nested graph, with arguments taken from the
        // view model's current values.
        when (step) {
            CourseBookingProcessViewModel.BookingStep.CANCELLATION -> {
                navController.navigate(
                    R.id.course_booking_cancellation_policy,
                    CourseCancellationPolicyFragment.args(
                        CourseBookingLauncher(viewModel.providerId, viewModel.courseId)
                    )
                )
            }
            CourseBookingProcessViewModel.BookingStep.PROFILES -> {
                navController.navigate(R.id.course_booking_profiles)
            }
            CourseBookingProcessViewModel.BookingStep.PAYMENT -> {
                navController.navigate(
                    R.id.course_booking_payment,
                    CourseBookingPaymentFragment.args(
                        CourseBookingPaymentLauncher(
                            viewModel.providerId,
                            viewModel.courseId,
                            null,
                            viewModel.placesToBook,
                            viewModel.includesSubProfiles
                        )
                    )
                )
            }
            CourseBookingProcessViewModel.BookingStep.CONFIRMATION -> {
                navController.navigate(
                    R.id.course_booking_confirmation,
                    CourseBookingResultFragment.args(
                        CourseBookingResultLauncher(
                            viewModel.providerId,
                            viewModel.courseId,
                            viewModel.bookingSuccessData?.getSponsoredPromotionViewId()
                        )
                    )
                )
            }
            else -> {
                // Any step not matched above ends the flow by closing the whole dialog.
                dismiss()
            }
        }
    }
}
