/*
 * Lists one provider's customer records and opens the participation detail for a chosen record.
 * The view model is built from the "providerId" argument. onViewCreated binds the view model and
 * passes each new customerRecords list to the adapter. It also watches showCustomerRecordEvent and
 * navigates to the detail.
 */
package com.talbebex.android.ui.screens.participation.list.provider

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.talbebex.android.R
import com.talbebex.android.databinding.ProviderParticipationInformationListFragmentBinding
import com.talbebex.android.ui.screens.participation.ParticipationInformationActivity
import com.talbebex.android.ui.screens.participation.ParticipationInformationLauncher

class ProviderParticipationInformationListFragment : Fragment(R.layout.provider_participation_information_list_fragment) {
    lateinit var binding: ProviderParticipationInformationListFragmentBinding
    val viewModel: ProviderParticipationInformationListViewModel by viewModels {
        // With no arguments, the provider id falls back to 0. A Bundle without the key also gives
        // 0 from getLong.
        val providerId = arguments?.getLong("providerId") ?: 0L
        ProviderParticipationInformationListViewModel.Factory(
            providerId, requireActivity().application)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ProviderParticipationInformationListFragmentBinding.bind(view)
        // Tying bindings and observers to the view lifecycle stops their updates once the view is
        // destroyed, even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.topAppBar.setNavigationOnClickListener { activity?.onBackPressed() }

        val adapter = ProviderParticipationInformationListAdapter(viewModel, viewLifecycleOwner)

        binding.recyclerView.adapter = adapter

        viewModel.customerRecords.observe(viewLifecycleOwner, { customerRecords ->
            adapter.setItems(customerRecords)
        })

        viewModel.showCustomerRecordEvent.observe(viewLifecycleOwner, { event ->
            event.contentIfNotHandled?.let { customerRecord ->
                val launcher = ParticipationInformationLauncher(customerRecord.providerId, customerRecord.customerId)
                // This Intent is never launched. ParticipationInformationActivity.args fills it
                // only so its extras can serve as navigation arguments, giving the detail
                // destination the same keys an activity launch would.
                val intent = Intent()
                ParticipationInformationActivity.args(launcher)(intent)
                findNavController().navigate(R.id.participation_information_detail_action, intent.extras)
            }
        })
    }
}
