/*
 * Shows a provider's name and that provider's history of participation waiver consents. The
 * provider is identified by the launcher passed into the fragment. `newInstance` stores the
 * launcher in the arguments, and `providePresenter` reads it back to build the presenter.
 * `onViewCreated` wires the list adapter to the presenter: rows load their waiver through it,
 * clicks go through it, and it lends rows its disposable container. The presenter pushes the
 * provider and the consent list back through the view methods. A row click opens the detail
 * fragment on top of this one.
 */
package com.talbebex.android.ui.screens.participation

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talbebex.android.R
import com.talbebex.android.base.ext.replaceFragmentWithAnimation
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.models.participation_consent.ParticipationWaiverConsentModel
import com.talbebex.android.ui.screens.participation.waiver.history.ParticipationWaiverHistoryAdapter
import com.talbebex.android.ui.screens.participation.waiver.history.detail.ParticipationWaiverHistoryDetailLauncher
import com.talbebex.android.ui.wigets.ProgressView
import com.talbebex.android.ui.wigets.fonts.RobotoTextView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject

class ParticipationWaiverHistoryFragment :
    BaseMvpFragment<ParticipationWaiverHistoryPresenter>(),
    ParticipationWaiverHistoryView {

    override val layoutId: Int = R.layout.participation_waiver_history_fragment

    lateinit var adapter: ParticipationWaiverHistoryAdapter

    @InjectPresenter
    @Inject
    lateinit var presenter: ParticipationWaiverHistoryPresenter

    // Null until the presenter has been injected or provided
    override val providePresenter: ParticipationWaiverHistoryPresenter? get() =
        if (this::presenter.isInitialized) presenter else null

    /**
     * Each lookup runs once, on first read, and is then cached; read these only while the fragment
     * has a view, since `view!!` throws otherwise.
     */
    val vProgress: ProgressView by lazy { view!!.findViewById(R.id.progress) }
    val vToobar: Toolbar by lazy { view!!.findViewById(R.id.toolbar) }
    val vProviderName: RobotoTextView by lazy { view!!.findViewById(R.id.provider_name) }
    val vWaiverHistoryList: RecyclerView by lazy { view!!.findViewById(R.id.list) }

    @ProvidePresenter
    override fun providePresenter(): ParticipationWaiverHistoryPresenter {
        // The launcher must have been stored by `newInstance` under `PREVIEW_LAUNCHER`; `!!`
        // throws if the argument is absent.
        val launcher = args.getParcelable<ParticipationInformationLauncher>(PREVIEW_LAUNCHER)!!
        // Assigning the field here makes the `providePresenter` property return this instance
        // instead of null.
        presenter = ParticipationWaiverHistoryPresenter(launcher)
        return presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(vToobar, R.string.participation_information_title) { onBackPressed() }
        // The first callback hands a row an observable of the waiver for its id, the second
        // forwards a row tap, and the third returns the presenter's `adapterCompositeDisposable`
        // each time it is invoked.
        adapter = ParticipationWaiverHistoryAdapter(
            { participationWaiverId -> presenter.observerParticipationWaiver(participationWaiverId) },
            { participationWaiverHistoryConsentModel -> presenter.onWaiverClick(participationWaiverHistoryConsentModel) },
            { presenter.adapterCompositeDisposable })
        vWaiverHistoryList.layoutManager = LinearLayoutManager(activity)
        vWaiverHistoryList.adapter = adapter
    }

    override fun showProgress(show: Boolean) =
        vProgress.visible(show)

    override fun showProvider(providerProfileDataModel: ProviderProfileDataModel) {
        vProviderName.text = providerProfileDataModel.name
    }

    /**
     * Returning true marks the back press as handled after popping this fragment off the back
     * stack.
     */
    override fun handleActivityBackPressed(): Boolean {
        closeKeyboard()
        fragmentManager?.popBackStack()
        return true
    }

    override fun showParticipationWaiverHistory(participationWaiverConsentItems: List<ParticipationWaiverConsentModel>) {
        adapter.setItems(participationWaiverConsentItems)
    }

    override fun showParticipationWaiverHistoryDetailScreen(participationWaiverHistoryDetailLauncher: ParticipationWaiverHistoryDetailLauncher) {
        // `addToBackStack(null)` lets Back return from the detail screen to this history list.
        baseActivity
            .replaceFragmentWithAnimation(
                ParticipationWaiverHistoryDetailFragment.newInstance(participationWaiverHistoryDetailLauncher)
            ) { addToBackStack(null) }
    }

    companion object {
        /**
         * Shared key between `newInstance`, which writes the launcher, and `providePresenter`,
         * which reads it.
         */
        const val PREVIEW_LAUNCHER = "PREVIEW_LAUNCHER"

        fun newInstance(launcher: ParticipationInformationLauncher) =
            ParticipationWaiverHistoryFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(PREVIEW_LAUNCHER, launcher)
                }
            }
    }
}
