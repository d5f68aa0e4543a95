/*
 * Shows the sub-profile list in two tabs and passes tab changes, add-button taps and item clicks
 * to the view model. It navigates when the view model sends create or details events. Tab
 * selection and parentStatus feed each other: picking a tab calls changeStatus, and each
 * parentStatus value selects its tab. The binding is inflated in onCreateView before onViewCreated
 * uses it.
 */
package com.talbebex.android.ui.screens.sub_profiles.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.talbebex.android.R
import com.talbebex.android.databinding.SubProfileListFragmentBinding
import com.talbebex.android.domain.models.user.UserProfileModel.ParentStatus

class SubProfileListFragment : Fragment() {

    private lateinit var binding: SubProfileListFragmentBinding
    /**
     * The factory reads the application from the hosting activity, and the view model is created
     * lazily on first access.
     */
    val viewModel: SubProfileListViewModel by viewModels {
        SubProfileListViewModel.Factory(requireActivity().application)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.sub_profile_list_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setting this lets LiveData expressions in the layout update only while the fragment's
        // view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.viewModel = viewModel
        binding.topAppBar.setNavigationOnClickListener { activity?.onBackPressed() }
        binding.tabLayout.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab?) {
                // Position 0 maps to Active and 1 to Archived; any other position, or a null tab,
                // passes null to changeStatus.
                val status = when (tab?.position) {
                    0 -> ParentStatus.Active
                    1 -> ParentStatus.Archived
                    else -> null
                }
                viewModel.changeStatus(status)
            }

            override fun onTabUnselected(tab: Tab?) {}

            override fun onTabReselected(tab: Tab?) {}

        })
        binding.addButton.setOnClickListener { viewModel.showCreatingScreen() }
        val adapter = SubProfileListAdapter { details -> viewModel.showDetailsScreen(details) }
        binding.recyclerView.adapter = adapter

        viewModel.parentStatus.observe(viewLifecycleOwner){ status ->
            val tabIndex = when(status) {
                ParentStatus.Archived -> 1
                else -> 0
            }
            val tab = binding.tabLayout.getTabAt(tabIndex)
            binding.tabLayout.selectTab(tab)
        }
        viewModel.createEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { userId ->
                val bundle = bundleOf("userId" to userId)
                findNavController().navigate(R.id.sub_profile_create_action, bundle)
            }
        }
        viewModel.detailsEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { (userId, subProfileId) ->
                val bundle = bundleOf("userId" to userId, "subProfileId" to subProfileId)
                findNavController().navigate(R.id.sub_profile_details_action, bundle)
            }
        }
    }
}
