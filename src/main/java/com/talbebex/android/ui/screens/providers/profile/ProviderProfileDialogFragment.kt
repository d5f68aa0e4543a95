/*
 * Shows a provider profile in a dialog and turns one-shot view-model events into dismissal or
 * navigation. The view model is built in `onViewCreated` from the provider id in the arguments and
 * bound to the layout. The external-links adapter receives that same view model. Each event
 * LiveData is observed with the view lifecycle, and `contentIfNotHandled` makes an event act at
 * most once, so it is not replayed when the view is recreated. The two participation events
 * dismiss the dialog before starting their activity.
 */
package com.talbebex.android.ui.screens.providers.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.talbebex.android.R
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.databinding.ProviderProfileDialogFragmentBinding
import com.talbebex.android.ui.screens.map.SimpleMapActivity
import com.talbebex.android.ui.screens.participation.ParticipationInformationActivity
import com.talbebex.android.ui.screens.participation.consent.ProviderParticipationConsentActivity
import com.talbebex.android.ui.screens.providers.profile.adapters.ProviderExternalLinksAdapter

class ProviderProfileDialogFragment : DialogFragment() {

    private lateinit var binding: ProviderProfileDialogFragmentBinding
    private lateinit var viewModel: ProviderProfileDialogViewModel
    private lateinit var externalLinksAdapter: ProviderExternalLinksAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in `onCreate`, before the dialog and its view are created.
        setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog_MyDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is not attached to the container here; the fragment attaches the returned
        // root.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.provider_profile_dialog_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This producer runs only when the lazy view model is first read. `requireArguments`
        // throws without arguments, and a missing `PROVIDER_ID` reads as 0.
        val viewModelFactory: () -> ViewModelProvider.Factory = {
            val application = requireActivity().application
            val providerId = requireArguments().getLong(PROVIDER_ID)
            ProviderProfileDialogViewModelFactory(application, providerId)
        }

        // Reading `.value` creates the fragment-scoped view model, or reuses it after recreation.
        viewModel = viewModels<ProviderProfileDialogViewModel>(factoryProducer = viewModelFactory).value
        binding.viewModel = viewModel
        // The lifecycle owner lets binding expressions observe the view model's LiveData.
        binding.lifecycleOwner = viewLifecycleOwner

        // The adapter takes `viewModel`, so this must run after the assignment above or the
        // lateinit access throws.
        setRecyclerView()

        viewModel.close.observe(viewLifecycleOwner, {
            it.contentIfNotHandled?.let {
                dismiss()
            }
        })

        viewModel.showProviderMapEvent.observe(viewLifecycleOwner, {
            it.contentIfNotHandled?.let {
                // The `?.` means nothing is started if the fragment is no longer attached to an
                // activity.
                activity?.startNewActivity(SimpleMapActivity::class, SimpleMapActivity.args(it))
            }
        })

        viewModel.openParticipationInformationEvent.observe(
            viewLifecycleOwner,
            {
                it.contentIfNotHandled?.let {
                    dismiss()
                    activity?.startNewActivity(
                        ParticipationInformationActivity::class,
                        ParticipationInformationActivity.args(it)
                    )
                }
            }
        )

        viewModel.openParticipationInformationOpenEntryEvent.observe(
            viewLifecycleOwner,
            {
                it.contentIfNotHandled?.let {
                    dismiss()
                    activity?.startNewActivity(
                        ProviderParticipationConsentActivity::class,
                        ProviderParticipationConsentActivity.args(it)
                    )
                }
            }
        )

        viewModel.openIntentEvent.observe(viewLifecycleOwner, {
            it.contentIfNotHandled?.let {
                // The event carries a complete Intent, which is started as it stands.
                activity?.startActivity(it)
            }
        })
    }

    private fun setRecyclerView() {
        // The list is vertical and not reversed.
        binding.rvExternalLinks.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        externalLinksAdapter = ProviderExternalLinksAdapter(viewModel)
        binding.rvExternalLinks.adapter = externalLinksAdapter
    }

    companion object {
        const val TAG = "ProviderProfileDialogFragment"

        const val PROVIDER_ID = "PROVIDER_ID"
    }
}
