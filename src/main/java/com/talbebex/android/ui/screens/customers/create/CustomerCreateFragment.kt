/*
 * Shows the customer form bound to a CustomerCreateViewModel and reports the new customer's id
 * back to the hosting activity. newInstance stores the launcher in the fragment arguments. The
 * viewModel delegate reads that launcher's providerId to build its factory, so the fragment must
 * be created through newInstance. onViewCreated binds the view model and observes
 * createdCustomerIdEvent. When that event delivers an id, closeWithSuccess returns it with
 * RESULT_OK and finishes the activity.
 */
package com.talbebex.android.ui.screens.customers.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.talbebex.android.R
import com.talbebex.android.databinding.CustomerCreateFragmentBinding

class CustomerCreateFragment : Fragment() {

    companion object {
        private const val PREVIEW_LAUNCHER = "PREVIEW_LAUNCHER"

        fun newInstance(previewLauncher: CustomerCreateLauncher): CustomerCreateFragment {
            return CustomerCreateFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(PREVIEW_LAUNCHER, previewLauncher)
                }
            }
        }
    }

    /**
     * Assigned in onCreateView and read in onViewCreated, so it is not accessed before the view
     * exists.
     */
    private lateinit var binding: CustomerCreateFragmentBinding

    /**
     * The factory lambda runs lazily, on first access in onViewCreated. Missing arguments fail at
     * the `!!`.
     */
    val viewModel: CustomerCreateViewModel by viewModels {
        val previewLauncher = arguments?.getParcelable<CustomerCreateLauncher>(PREVIEW_LAUNCHER)
        CustomerCreateViewModel.Factory(requireActivity().application, previewLauncher!!.providerId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.customer_create_fragment, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        // Uses the view's lifecycle so LiveData in the layout stops updating once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.topAppBar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        viewModel.createdCustomerIdEvent.observe(viewLifecycleOwner) {
            // A null contentIfNotHandled is skipped, so the screen stays open.
            it.contentIfNotHandled?.let { userProfileId ->
                closeWithSuccess(userProfileId)
            }
        }
    }

    private fun closeWithSuccess(userProfileId: Long) {
        // If the fragment is detached, activity is null and no result is set.
        activity?.let {
            val intent = Intent()
            intent.putExtra(CustomerCreateActivity.EXTRA_USER, userProfileId)
            it.setResult(Activity.RESULT_OK, intent)
            it.finish()
        }
    }

}
