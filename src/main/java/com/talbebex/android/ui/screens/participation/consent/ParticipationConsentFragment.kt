/*
 * Shows a full-screen dialog that takes a user through participation consent steps, showing one
 * child navigation destination per step. The provider and user ids come in through the arguments
 * that bundle builds, go to the view model factory, and are passed on to each step screen. The
 * view model drives the flow: observing currentStep triggers navigation, and either FINISHED or
 * closeEvent dismisses the dialog.
 */
package com.talbebex.android.ui.screens.participation.consent

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.talbebex.android.R
import com.talbebex.android.databinding.ParticipationConsentFragmentBinding
import com.talbebex.android.ui.screens.participation.consent.information.ParticipationInformationFragment
import com.talbebex.android.ui.screens.participation.consent.questionnaire.ParticipationQuestionnaireFragment
import com.talbebex.android.ui.screens.participation.consent.waiver.ParticipationWaiverFragment
import com.talbebex.android.ui.screens.profile.booking.BookingProfileViewModel

class ParticipationConsentFragment : DialogFragment(R.layout.participation_consent_fragment) {

    companion object {
        const val TAG = "ParticipationConsentDialog"

        /**
         * The keys written here are the same ones the viewModels factory reads below, so renaming
         * a key on one side breaks the other.
         */
        fun bundle(bookingProfile: BookingProfileViewModel) = bundleOf(
            "providerId" to bookingProfile.bookingProfileSelectViewModel.providerId,
            "userId" to bookingProfile.userProfileModel.id
        )
    }

    private lateinit var binding: ParticipationConsentFragmentBinding

    /**
     * When arguments are null, both ids fall back to 0, and Bundle.getLong also returns 0 for a
     * missing key.
     */
    val viewModel: ParticipationConsentViewModel by viewModels {
        ParticipationConsentViewModel.Factory(
            arguments?.getLong("providerId") ?: 0L,
            arguments?.getLong("userId") ?: 0L,
            requireActivity().application
        )
    }

    var finishHandler: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NORMAL with this theme gives the full-screen dialog look. The call has to come in
        // onCreate, before the dialog is created.
        setStyle(
            STYLE_NORMAL,
            R.style.AppTheme_Dialog_FullScreen,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The nav host is a child fragment declared in the layout, so it is found through
        // childFragmentManager. The cast fails if that id holds any other fragment.
        val navHostFragment = childFragmentManager.findFragmentById(R.id.participation_consent_nav_host_fragment) as NavHostFragment

        binding = ParticipationConsentFragmentBinding.bind(view)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        viewModel.apply {
            // Started only while no step is set, before the observers are attached, so the first
            // step reaches presentStep once the observer is active.
            if (currentStep.value == null) {
                start()
            }

            currentStep.observe(viewLifecycleOwner) { step ->
                presentStep(navHostFragment.navController, step)
            }

            closeEvent.observe(viewLifecycleOwner) { event ->
                if (event.getContentIfNotHandled() != null) {
                    dismiss()
                }
            }
        }
    }

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, ParticipationConsentFragment.TAG)
    }

    private fun presentStep(navController: NavController, step: ParticipationConsentViewModel.Step) {
        // Built fresh for each step from the view model's ids, so every step screen gets the same
        // user and provider pair.
        val userParticipationConsentLauncher = UserParticipationConsentLauncher(viewModel.userId, viewModel.providerId)
        when (step) {
            ParticipationConsentViewModel.Step.CONTACTS ->
                navController.navigate(R.id.participation_consent_information, ParticipationInformationFragment.bundle(userParticipationConsentLauncher))
            ParticipationConsentViewModel.Step.WAIVER ->
                navController.navigate(R.id.participation_consent_waiver, ParticipationWaiverFragment.bundle(userParticipationConsentLauncher))
            ParticipationConsentViewModel.Step.QUESTIONNAIRE ->
                navController.navigate(R.id.participation_consent_questionnaire, ParticipationQuestionnaireFragment.bundle(userParticipationConsentLauncher))
            ParticipationConsentViewModel.Step.FINISHED -> {
                dismiss()
                // The handler runs after dismiss. It is not kept in the arguments or in saved
                // state, so a recreated fragment has null here and skips the call.
                finishHandler?.invoke()
            }
            else -> Unit
        }
    }
}
