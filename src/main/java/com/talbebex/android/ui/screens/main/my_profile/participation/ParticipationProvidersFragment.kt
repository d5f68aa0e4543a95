/*
 * Displays the providers linked to one user as a list, with a header that switches between
 * singular and plural text. The fragment must be built through newInstance, which stores the
 * launcher in its arguments; Moxy then calls providePresenter, which reads that launcher to build
 * the presenter. The presenter pushes lists into showProviderProfiles and click results into
 * showParticipationInformationScreen. Adapter rows call back into the presenter for
 * mutual-follower counts and clicks. Because the adapter is assigned in onViewCreated,
 * showProviderProfiles must only run after the view exists.
 */
package com.talbebex.android.ui.screens.main.my_profile.participation

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talbebex.android.R
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.ui.screens.participation.ParticipationInformationActivity
import com.talbebex.android.ui.screens.participation.ParticipationInformationLauncher
import com.talbebex.android.ui.wigets.ProgressView
import com.talbebex.android.ui.wigets.fonts.RobotoTextView
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ParticipationProvidersFragment : BaseMvpFragment<ParticipationProvidersPresenter>(), ParticipationProvidersView {

    companion object {
        const val PREVIEW_LAUNCHER = "PREVIEW_LAUNCHER"

        fun newInstance(launcher: ParticipationProvidersLauncher): ParticipationProvidersFragment {
            return ParticipationProvidersFragment().apply {
                arguments = Bundle().apply { putParcelable(PREVIEW_LAUNCHER, launcher) }
            }
        }
    }

    override val layoutId: Int = R.layout.participation_providers_fragment

    /**
     * These lazy lookups use view!!, so each must first be read after the fragment's view is
     * created, or it throws.
     */
    val vProgress by lazy { view!!.findViewById<ProgressView>(R.id.progress) }
    val vToobar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }
    val vHeaderText by lazy { view!!.findViewById<RobotoTextView>(R.id.header_text) }
    val vProviderList by lazy { view!!.findViewById<RecyclerView>(R.id.list) }

    @InjectPresenter
    @Inject lateinit var presenter: ParticipationProvidersPresenter
    // Null until the presenter has been injected or provided
    override val providePresenter: ParticipationProvidersPresenter?
        get() = if (this::presenter.isInitialized) presenter else null
    @ProvidePresenter
    override fun providePresenter(): ParticipationProvidersPresenter {
        // The !! makes a fragment created without newInstance's launcher argument fail here.
        val launcher = args.getParcelable<ParticipationProvidersLauncher>(PREVIEW_LAUNCHER)!!
        presenter = ParticipationProvidersPresenter(launcher)
        return presenter
    }

    lateinit var adapter: ParticipationProvidersAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(vToobar, R.string.participation_information_title, { onBackPressed() })

        // The first lambda turns each provider's mutual-follower list into a count, the second
        // forwards row clicks, and the third hands the adapter the presenter's disposable
        // container on demand.
        adapter = ParticipationProvidersAdapter(
            { provider -> presenter.observeProviderMutualFollowers(provider.id).map { followers -> followers.size } },
            { provider -> presenter.onProviderClick(provider) },
            { presenter.adapterCompositeDisposable }
        )

        vProviderList.layoutManager = LinearLayoutManager(activity)
        vProviderList.adapter = adapter
    }

    override fun showProgress(show: Boolean) {
        vProgress.visible(show)
    }

    override fun showProviderProfiles(providerProfiles: List<ProviderProfileDataModel>) {
        // Only more than one provider gives plural text: 2 gives plural, while 1 and an empty list
        // both give singular.
        vHeaderText.text = if (providerProfiles.size > 1)
            context!!.getString(R.string.participation_information_providers)
        else
            context!!.getString(R.string.participation_information_provider)

        adapter.setItems(providerProfiles)
    }

    override fun showParticipationInformationScreen(participationInformationLauncher: ParticipationInformationLauncher) {
        // Opens the information screen as a new activity, passing the launcher through that
        // activity's argument helper.
        requireActivity().startNewActivity(ParticipationInformationActivity::class, ParticipationInformationActivity.args(participationInformationLauncher))
    }
}
