/*
 * Lists a user's participation records grouped by user profile and opens a detail screen when one
 * is chosen. The view model is built from the "userId" argument. Its grouped records feed the
 * adapter, and its show event opens the detail screen. The detail arguments are built by running
 * the activity's args function on a throwaway Intent and passing that Intent's extras to
 * navigation.
 */
package com.talbebex.android.ui.screens.main.my_profile.participation.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.talbebex.android.R
import com.talbebex.android.databinding.UserParticipationInformationListFragmentBinding
import com.talbebex.android.ui.screens.participation.ParticipationInformationActivity
import com.talbebex.android.ui.screens.participation.ParticipationInformationLauncher
import android.content.Intent

class UserParticipationInformationListFragment :
    Fragment(R.layout.user_participation_information_list_fragment) {

    lateinit var binding: UserParticipationInformationListFragmentBinding

    /**
     * viewModels builds the view model lazily on first access, so the factory reads arguments and
     * requireActivity() only then; a missing "userId" becomes 0L.
     */
    val viewModel: UserParticipationInformationListViewModel by viewModels{
        UserParticipationInformationListViewModel.Factory(
            arguments?.getLong("userId") ?: 0L,
            requireActivity().application
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = UserParticipationInformationListFragmentBinding.bind(view)
        // Setting the view lifecycle owner lets LiveData-bound expressions in the layout refresh
        // while the view exists and stop when it is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.topAppBar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        val adapter = UserParticipationInformationListAdapter(
            listViewModel = viewModel,
            lifecycleOwner = viewLifecycleOwner
        )

        binding.recyclerView.adapter = adapter

        // Each emission is handed to the adapter as its full grouped item set.
        viewModel.customerRecordsByUserProfile.observe(viewLifecycleOwner) {
            adapter.setGroupedItems(it)
        }

        viewModel.showCustomerRecordEvent.observe(viewLifecycleOwner) {
            // contentIfNotHandled is read so that a record already acted on is not navigated to
            // again when the observer is re-attached.
            it.contentIfNotHandled?.let { customerRecord ->
                val launcher = ParticipationInformationLauncher(
                    customerRecord.providerId,
                    customerRecord.customerId
                )

                // This Intent is never started; it only gathers the extras that the args function
                // puts, which then become the navigation destination's arguments.
                val intent = Intent()
                ParticipationInformationActivity.args(launcher)(intent)
                findNavController().navigate(
                    R.id.participation_information_detail_action,
                    intent.extras
                )
            }
        }
    }
}
