/*
 * Hosts one consent form page per participant in a ViewPager2 whose position follows the view
 * model's current step instead of swiping. The booking view model is taken from the grandparent
 * fragment, so it is shared with that screen and this fragment must sit two levels deep. The
 * container view model is built from that shared booking view model.
 */
package com.talbebex.android.ui.screens.participation.new_booking_flow.formscontainter

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.talbebex.android.R
import com.talbebex.android.databinding.ContainerConsentFormNewFragmentBinding
import com.talbebex.android.ui.screens.events.booking.EventBookingProcessViewModel
import com.talbebex.android.ui.screens.participation.new_booking_flow.consentform.ConsentFormLauncher
import com.talbebex.android.ui.screens.participation.new_booking_flow.consentform.ParticipantsConsentFormNewFragment

class ContainerConsentFormNewFragment() : Fragment(R.layout.container_consent_form_new_fragment) {

    private lateinit var binding: ContainerConsentFormNewFragmentBinding

    private lateinit var adapter: ConsentFormPagesAdapter

    val eventBookingProcessViewModel: EventBookingProcessViewModel by viewModels(
        ownerProducer = {
            requireParentFragment().requireParentFragment()
        }
    )

    val viewModel: ContainerConsentFormNewViewModel by viewModels (
        factoryProducer = {
            ContainerConsentFormNewViewModel.Factory(
                eventBookingProcessViewModel,
                requireActivity().application
            )
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ContainerConsentFormNewFragmentBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner
        adapter = ConsentFormPagesAdapter(this)
        binding.consentFormsViewpager.apply {
            // Swiping is off, so pages change only through currentStep.
            isUserInputEnabled = false
        }
        // Each form learns its participant only through the list index passed in its launcher.
        eventBookingProcessViewModel.participationList.forEachIndexed { index, _ ->
            adapter.addForm(ParticipantsConsentFormNewFragment.newInstance(
                launcher = ConsentFormLauncher(index),
            ))
        }
        adapter.notifyItemRangeChanged(0, eventBookingProcessViewModel.participationList.size)
        // LiveData delivers only once the view lifecycle is started, after this method returns, so
        // the adapter assigned below is already attached when setCurrentItem first runs.
        viewModel.currentStep.observe(viewLifecycleOwner){ stepPosition ->
            binding.consentFormsViewpager.setCurrentItem(stepPosition, true)
        }
        binding.consentFormsViewpager.adapter = adapter
        // The view model gets the same adapter instance the pager uses.
        viewModel.adapter.value = adapter
    }

    override fun onDestroyView() {
        // The adapter belongs to this view; the next onViewCreated hands over a new one.
        viewModel.adapter.value = null
        super.onDestroyView()
    }

}
