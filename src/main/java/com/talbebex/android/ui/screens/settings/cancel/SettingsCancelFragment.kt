/*
 * Shows the account cancellation screen by wiring a data-bound layout to SettingsCancelViewModel
 * and reacting to its one-shot result events. onCreateView inflates and stores the binding.
 * onViewCreated then builds the view model, attaches it to the layout and subscribes to both
 * events. Success closes the host activity with a logout result, and an error is shown in a
 * dialog.
 */
package com.talbebex.android.ui.screens.settings.cancel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.talbebex.android.App
import com.talbebex.android.R
import com.talbebex.android.databinding.SettingsCancelFragmentBinding
import com.talbebex.android.ui.screens.settings.SettingsActivity

class SettingsCancelFragment : Fragment() {

    private lateinit var viewModel: SettingsCancelViewModel
    /**
     * Assigned in onCreateView, so it is set before onViewCreated reads it; any earlier access
     * throws.
     */
    private lateinit var binding: SettingsCancelFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<SettingsCancelFragmentBinding>(
            inflater, R.layout.settings_cancel_fragment, container, false
        )
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The factory lambda runs lazily on first access at the next line and passes the current
        // login user id into the view model.
        val model: SettingsCancelViewModel by viewModels {
            val userId = App.appComponent.currentLoginUserProvider.loginUserId
            SettingsCancelViewModelFactory(requireActivity().application, userId)
        }
        viewModel = model
        binding.viewModel = viewModel
        // LiveData expressions in the layout update only while the fragment's view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.backTitleToolbar.toolbarTitle.text =
            getString(R.string.settings_item_cancel_account)
        binding.backTitleToolbar.toolbarBack.setOnClickListener {
            activity?.onBackPressed()
        }

        viewModel.showSuccessResultEvent.observe(viewLifecycleOwner, Observer {
            // Acts only when the event yields non-null content; the Boolean value itself is
            // ignored.
            if (it.getContentIfNotHandled() != null) {
                closeWithSuccess()
            }
        })

        viewModel.showErrorResultEvent.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { text -> showError(text) }
        })
    }

    fun closeWithSuccess() {
        activity?.setResult(SettingsActivity.RESULT_LOGOUT)
        activity?.finish()
    }

    fun showError(title: String) {
        // The builder is null when the fragment has no activity, which makes every following step
        // a no-op. The argument becomes the dialog message under a fixed title.
        val builder = activity?.let { AlertDialog.Builder(it) }
        builder?.setTitle(getString(R.string.request_send_error))
        builder?.setMessage(title)
        builder?.setPositiveButton(getString(R.string.ok)) { dialog, _ ->
            dialog.cancel()
        }
        builder?.show()
    }
}
