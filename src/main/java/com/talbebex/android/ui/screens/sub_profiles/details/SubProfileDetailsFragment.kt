/*
 * Shows one sub-profile's details from a data-bound layout and reacts to its view model. It
 * handles the app bar's back arrow and edit item, reloads the avatar when the sub-profile changes,
 * and acts on edit and archive events. Edit events navigate to the edit screen with two ids.
 * Archive events open a confirmation dialog whose positive button calls confirmArchiving. Event
 * observers ignore any value for which getContentIfNotHandled returns null.
 */
package com.talbebex.android.ui.screens.sub_profiles.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.talbebex.android.R
import com.talbebex.android.databinding.SubProfileDetailsFragmentBinding
import com.talbebex.android.domain.data_models.UserProfileDataModel

class SubProfileDetailsFragment : Fragment() {

    private lateinit var binding: SubProfileDetailsFragmentBinding
    val viewModel: SubProfileDetailsViewModel by viewModels {
        // getLong yields 0 for an absent key and the elvis covers a null arguments bundle, so in
        // either case an id of 0 reaches the factory.
        val userId = arguments?.getLong("userId") ?: 0L
        val subProfileId = arguments?.getLong("subProfileId") ?: 0L
        SubProfileDetailsViewModel.Factory(userId,
                                           subProfileId,
                                           requireActivity().application)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.sub_profile_details_fragment, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setting the lifecycle owner lets LiveData expressions in the layout update while the
        // view's lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.topAppBar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        binding.topAppBar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.edit -> {
                    viewModel.showEditingScreen()
                    true
                }
                else -> false
            }
        }

        viewModel.editEvent.observe(viewLifecycleOwner) {
            val value = it.getContentIfNotHandled() ?: return@observe
            // value.first and value.second are passed on under the same userId and subProfileId
            // keys this fragment reads, so the edit destination gets both ids.
            val bundle = bundleOf("userId" to value.first, "subProfileId" to value.second)
            findNavController().navigate(R.id.sub_profile_edit_action, bundle)
        }

        viewModel.subProfile.observe(viewLifecycleOwner, Observer {
            // Runs on every emission of subProfile, loading the avatar into userAvatar again each
            // time the profile changes.
            it.image.prepare().into(binding.userAvatar)
        })

        viewModel.archiveEvent.observe(viewLifecycleOwner) {
            val value = it.getContentIfNotHandled() ?: return@observe
            showArchiveConfirmation(value)
        }
    }

    private fun showArchiveConfirmation(userProfileDataModel: UserProfileDataModel) {
        // The title is formatted with the profile's fullName; the neutral button's listener does
        // nothing, so archiving happens only through the positive button.
        MaterialAlertDialogBuilder(requireContext(), R.style.AppThemeOverlay_MaterialAlertDialog)
            .setTitle(resources.getString(R.string.sub_profiles_archive_alert_title, userProfileDataModel.fullName))
            .setMessage(resources.getString(R.string.sub_profiles_archive_alert))
            .setNeutralButton(resources.getString(R.string.cancel)) { dialog, which ->
            }
            .setPositiveButton(resources.getString(R.string.sub_profiles_archive)) { dialog, which ->
                viewModel.confirmArchiving()
                // Dismisses after confirmArchiving has been called, so the view model call happens
                // before the dialog goes away.
                dialog.dismiss()
            }
            .show()
    }
}
