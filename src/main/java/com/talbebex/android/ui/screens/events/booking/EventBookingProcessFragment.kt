/*
 * Hosts the event booking flow as a full-screen dialog whose nested navigation graph shows one
 * step at a time. An EventBookingProcessViewModel built from the eventId argument drives it. After
 * start(), the fragment observes the model's nextStep, prevStep and closeEvent streams. It maps
 * each next step to a destination with its argument bundle, goes back one destination on prevStep,
 * and dismisses when the close event is first handled.
 */
package com.talbebex.android.ui.screens.events.booking

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.talbebex.android.R
import com.talbebex.android.databinding.EventBookingFragmentBinding
import com.talbebex.android.ui.screens.events.booking.EventBookingProcessViewModel.EventBookingStep
import com.talbebex.android.ui.screens.events.booking.EventBookingProcessViewModel.EventBookingStep.*
import com.talbebex.android.ui.screens.events.booking.cancellation.CancellationPolicyFragment
import com.talbebex.android.ui.screens.events.booking.cancellation.CancellationPolicyPreviewLauncher
import com.talbebex.android.ui.screens.events.booking.payments.BookingPaymentsFragment
import com.talbebex.android.ui.screens.events.booking.payments.EventBookingPaymentPreviewLauncher
import com.talbebex.android.ui.screens.events.booking.places.EventBookingPlacesFragment
import com.talbebex.android.ui.screens.events.booking.result.EventBookingResultFragment
import com.talbebex.android.ui.screens.events.booking.result.ResultEventBookingPreviewLauncher
import com.talbebex.android.ui.screens.events.details.EventDetailsViewModel

class EventBookingProcessFragment : DialogFragment(R.layout.event_booking_fragment) {

    private lateinit var binding: EventBookingFragmentBinding

    /**
     * Scoped to the parent fragment so that both share one EventDetailsViewModel;
     * requireParentFragment throws if this dialog was not shown from inside another fragment.
     */
    val eventDetailsViewModel: EventDetailsViewModel by viewModels(ownerProducer = { requireParentFragment() })

    val processViewModel: EventBookingProcessViewModel by viewModels {
        // The factory runs lazily on first access. getLong yields 0 when the key is absent, and
        // the elvis covers missing arguments, so both cases build the model with event id 0.
        val eventId = arguments?.getLong("eventId") ?: 0L
        EventBookingProcessViewModel.Factory(eventId, requireActivity().application)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, or it has no effect on the
        // window.
        setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog_FullScreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The unchecked cast fails if the inflated layout has no NavHostFragment under this id.
        val navHostFragment: NavHostFragment =
            childFragmentManager.findFragmentById(R.id.event_booking_nav_host_fragment) as NavHostFragment

        binding = EventBookingFragmentBinding.bind(view)
        binding.apply {
            viewModel = processViewModel
            lifecycleOwner = viewLifecycleOwner
        }

        // Called before the observers are attached, so any step it emits is delivered to them as
        // soon as they register.
        processViewModel.start()

        processViewModel.nextStep.observe(viewLifecycleOwner) { nextStep ->
            presentStep(navHostFragment.navController, nextStep)
        }

        // The emitted value is ignored; each emission pops exactly one destination off the nested
        // back stack.
        processViewModel.prevStep.observe(viewLifecycleOwner) {
            navHostFragment.navController.navigateUp()
        }

        processViewModel.closeEvent.observe(viewLifecycleOwner) { booked ->
            booked.getContentIfNotHandled()?.run {
                dismiss()
            }
        }
    }

    fun show(fragmentManager: FragmentManager) {
        // Uses the fixed TAG so the dialog can be looked up in the fragment manager by that tag.
        show(fragmentManager, TAG)
    }

    /**
     * Steps that need data wrap it in a preview-launcher object passed through the destination's
     * bundle helper. PROFILES, PARTICIPATION and CONSENT navigate with no arguments.
     */
    private fun presentStep(navController: NavController, step: EventBookingStep) {
        when (step) {
            CANCELLATION -> {
                val previewLauncher: CancellationPolicyPreviewLauncher =
                    CancellationPolicyPreviewLauncher(
                        processViewModel.eventData.id,
                        processViewModel.eventData.isOneToOneEvent,
                        processViewModel.eventData.canMultiBook,
                        processViewModel.eventData.cancellationPolicy,
                        ""
                    )
                navController.navigate(
                    R.id.event_booking_cancellation_policy,
                    CancellationPolicyFragment.bundle(previewLauncher)
                )
            }
            PROFILES -> {
                navController.navigate(R.id.event_booking_profiles)
            }
            PARTICIPATION -> {
                // This destination id comes from com.talbebex.android.prod.R, not the module's R.
                navController.navigate(com.talbebex.android.prod.R.id.participation_information)
            }
            CONSENT -> {
                navController.navigate(R.id.container_consent_form_new)
            }
            PLACES -> {
                // Passes false for the isEventAppointment flag whatever the event is.
                val previewLauncher: EventBookingPreviewLauncher = EventBookingPreviewLauncher(
                    processViewModel.eventId,
                    false
                )
                navController.navigate(
                    R.id.event_booking_places,
                    EventBookingPlacesFragment.bundle(previewLauncher)
                )
            }
            PAYMENT -> {
                val previewLauncher: EventBookingPaymentPreviewLauncher =
                    EventBookingPaymentPreviewLauncher(
                        processViewModel.eventId,
                        false,
                        processViewModel.placesToBook,
                        includesSubProfiles = processViewModel.includesSubProfiles
                    )
                navController.navigate(
                    R.id.event_booking_payment,
                    BookingPaymentsFragment.bundle(previewLauncher)
                )
            }
            CONFIRMATION -> {
                // May be null, in which case the result screen receives a null
                // sponsoredPromotionViewId.
                val bookingData = processViewModel.bookingSuccess
                val previewLauncher: ResultEventBookingPreviewLauncher =
                    ResultEventBookingPreviewLauncher(
                        processViewModel.eventId,
                        processViewModel.placesToBook,
                        bookingData?.sponsoredPromotionViewId
                    )
                navController.navigate(
                    R.id.event_booking_confirmation,
                    EventBookingResultFragment.bundle(previewLauncher)
                )
            }

            else -> {
                // Any step not matched above closes the whole booking dialog instead of
                // navigating.
                dismiss()
            }
        }
    }

    companion object {
        const val TAG = "EventBookingDialog"

        /**
         * Builds the arguments that the processViewModel factory reads; the key must stay
         * "eventId" in both places.
         */
        fun args(eventId: Long): Bundle {
            return Bundle().apply {
                putLong("eventId", eventId)
            }
        }
    }

}
