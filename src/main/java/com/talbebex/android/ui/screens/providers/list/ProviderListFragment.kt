/*
 * Hosts the provider list screen. It inflates a data-bound layout and gets a view model from a
 * factory built with the application and the logged-in user's id. It installs a list adapter that
 * shares that view model. A one-shot provider event from the view model opens
 * ProviderProfileActivity with that provider's id, and refetchData asks the view model to check
 * again. Moxy obtains the presenter through providePresenter, which also stores it in the injected
 * field.
 */
package com.talbebex.android.ui.screens.providers.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.talbebex.android.R
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.databinding.ProvidersListFragmentBinding
import com.talbebex.android.getInjector
import com.talbebex.android.ui.screens.providers.profile.ProviderProfileActivity
import com.talbebex.android.ui.screens.providers.profile.ProviderProfilePreviewLauncher
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ProviderListFragment : BaseMvpFragment<ProviderListPresenter>() {
    @Inject
    @InjectPresenter
    lateinit var presenter: ProviderListPresenter

    override val layoutId = R.layout.providers_list_fragment

    /**
     * The factory runs on first access to viewModel, so requireActivity needs the fragment to be
     * attached by then.
     */
    val viewModel: ProviderListViewModel by viewModels(
        factoryProducer = {
            ProviderListViewModelFactory(
                requireActivity().application,
                getInjector().dataManager.currentLoginUserId
            )
        }
    )

    private lateinit var binding: ProvidersListFragmentBinding
    lateinit var adapter: ProviderListAdapter

    /**
     * apply stores the new instance in the presenter field, so the providePresenter property below
     * stops returning null.
     */
    @ProvidePresenter
    override fun providePresenter() = ProviderListPresenter().apply { presenter = this }

    /**
     * Returns null instead of throwing while the lateinit presenter is unset.
     */
    override val providePresenter get() = if(::presenter.isInitialized) presenter else null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        // The adapter must be attached for the "posts" binding adapter to deliver data, because it
        // ignores a RecyclerView without a ProviderListAdapter.
        setRecyclerView()

        viewModel.providerModelLiveData.observe(viewLifecycleOwner, Observer {
            // A null result means the event was already handled, so navigation is not repeated
            // when the observer fires again.
            val providerModel = it.getContentIfNotHandled() ?: return@Observer
            showProviderDetails(ProviderProfilePreviewLauncher(providerModel.id))
        })
    }

    private fun setRecyclerView() {
        binding.rvProvidersList.layoutManager = LinearLayoutManager(activity)
        adapter = ProviderListAdapter(viewModel)
        binding.rvProvidersList.adapter = adapter
    }

    override fun refetchData() {
        viewModel.checkOneProvider()
    }

    fun showProviderDetails(
        gymProfilePreviewLauncher: ProviderProfilePreviewLauncher
    ) {
        startNewActivity(
            activity,
            ProviderProfileActivity::class,
            ProviderProfileActivity.args(gymProfilePreviewLauncher)
        )
    }
}
