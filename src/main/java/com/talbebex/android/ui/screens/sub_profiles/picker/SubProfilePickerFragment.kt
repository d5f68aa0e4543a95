/*
 * Shows the sub-profile picker and reports the chosen profile back to the screen that opened it.
 * Arguments built by bundle() feed the view model factory. Once the view exists, the adapter takes
 * its rows from subProfiles and redraws on every selectedSubProfile change. A
 * selectSubProfileEvent posts the id as a fragment result under REQUEST_KEY and then navigates
 * back.
 */
package com.talbebex.android.ui.screens.sub_profiles.picker

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.talbebex.android.R
import com.talbebex.android.databinding.SubProfilePickerFragmentBinding

class SubProfilePickerFragment : Fragment(R.layout.sub_profile_picker_fragment) {
    lateinit var binding: SubProfilePickerFragmentBinding

    val viewModel: SubProfilePickerViewModel by viewModels {
        val userId = arguments?.getLong(ARG_KEY_USER) ?: 0L
        val includeSelf =
            arguments?.getBoolean(ARG_KEY_INCLUDE_SELF) ?: false
        // Bundle.getLong returns 0 rather than null when the stored value is null, so
        // bundle(userId) with no selection passes 0 here; null reaches the factory only when there
        // are no arguments at all.
        val selectedUserId = arguments?.getLong(ARG_KEY_SELECTED_USER)
        SubProfilePickerViewModel.Factory(userId, includeSelf, selectedUserId, requireActivity().application)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = SubProfilePickerFragmentBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner

            topAppBar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }

            val adapter = SubProfilePickerAdapter(this@SubProfilePickerFragment.viewModel, viewLifecycleOwner)

            recyclerView.adapter = adapter

            this@SubProfilePickerFragment.viewModel.subProfiles.observe(viewLifecycleOwner) {
                adapter.setItems(it)
            }

            this@SubProfilePickerFragment.viewModel.selectedSubProfile.observe(viewLifecycleOwner) {
                // Rebinding every row lets each ItemViewHolder recompute its checked state from
                // the new selection.
                adapter.notifyDataSetChanged()
            }

            this@SubProfilePickerFragment.viewModel.selectSubProfileEvent.observe(viewLifecycleOwner) {
                val eid = it.getContentIfNotHandled()
                // Only non-null content posts the result and leaves the screen.
                if (eid != null) {
                    setFragmentResult(REQUEST_KEY, bundleOf(REQUEST_USER_KEY to eid))
                    findNavController().navigateUp()
                }
            }
        }
    }

    companion object {
        const val REQUEST_KEY = "SubProfilePicker"
        const val REQUEST_USER_KEY = "userId"
        /**
         * Same string as REQUEST_USER_KEY, but this key is read from the argument bundle, not
         * written to the result bundle.
         */
        private const val ARG_KEY_USER = "userId"
        private const val ARG_KEY_INCLUDE_SELF = "includeSelf"
        private const val ARG_KEY_SELECTED_USER = "selectedUserId"

        fun bundle(userId: Long, includeSelf: Boolean = false, selectedUserId: Long? = null) =
            bundleOf(
                ARG_KEY_USER to userId,
                ARG_KEY_INCLUDE_SELF to includeSelf,
                ARG_KEY_SELECTED_USER to selectedUserId
            )
    }
}
