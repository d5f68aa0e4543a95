/*
 * Shows the user's name, total points and a list of reward point entries, with a learn-more link
 * to a web page. onViewCreated inflates a header holding the name, the points and the link, and
 * hands it to the adapter as its first row. The presenter then fills the screen through
 * showUserProfile and showRewardPoints. Link clicks go to the presenter, which answers by calling
 * showLearnMoreAboutPointsScreen. The show methods use fields set in onViewCreated, so they must
 * not run before it.
 */
package com.talbebex.android.ui.screens.rewards.points

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talbebex.android.R
import com.talbebex.android.base.ext.replaceFragmentWithAnimation
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.domain.data_models.RewardPointDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.webview.WebViewFragment
import com.talbebex.android.ui.wigets.ProgressView
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class RewardPointsFragment : BaseMvpFragment<RewardPointsPresenter>(), RewardPointsView {
    override val layoutId = R.layout.earn_and_used_rewards_fragment

    /**
     * These use view!!, so touching them before the fragment has a view throws.
     */
    val vList: RecyclerView by lazy { view!!.findViewById<RecyclerView>(R.id.earn_and_used_rewards_fragment) }
    val vToolbar: Toolbar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }
    val vProgress: ProgressView by lazy { view!!.findViewById<ProgressView>(R.id.progress) }

    /**
     * These are assigned in onViewCreated, and any access before that throws.
     */
    lateinit var adapter: RewardPointsAdapter
    lateinit var vName: TextView
    lateinit var vPoint: TextView
    lateinit var vLearnMore: View

    @ProvidePresenter
    override fun providePresenter(): RewardPointsPresenter {
        // This also stores the new instance in presenter, so providePresenter below stops
        // returning null.
        presenter = RewardPointsPresenter()
        return presenter
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: RewardPointsPresenter

    // Null until the presenter has been injected or created
    override val providePresenter: RewardPointsPresenter? get() = if (this::presenter.isInitialized) presenter else null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(vToolbar,
            R.string.my_points,
            {onBackPressed()}
        )
        vList.layoutManager = LinearLayoutManager(activity)
        // The header is inflated against vList for its layout params but is not attached; the
        // adapter places it as the header row.
        val header = LayoutInflater.from(context).inflate(R.layout.reward_points_header_adapter, vList, false)
        vName = header.findViewById(R.id.reward_toolbar_tv_name)
        vPoint = header.findViewById(R.id.reward_title_tv_points)
        vLearnMore = header.findViewById(R.id.reward_header_action_container)

        vLearnMore.setOnClickListener { presenter.onLearnMoreClicked() }

        // The lambda reads presenter.adapterCompositeDisposable each time it is called, not once
        // here.
        adapter = RewardPointsAdapter(header) { presenter.adapterCompositeDisposable }

        vList.adapter = adapter
    }

    override fun showUserProfile(user: UserProfileDataModel) {
        vName.text = user.fullName
        vPoint.text = user.rewardPoints.toString()
    }

    override fun showRewardPoints(rewardPoints: MutableList<RewardPointDataModel>) {
        // The adapter puts the header in front of these entries.
        adapter.setItems(rewardPoints)
    }

    override fun showLearnMoreAboutPointsScreen() {
        // The web page is added to the back stack, so pressing back returns to this screen.
        baseActivity.replaceFragmentWithAnimation(WebViewFragment.newInstance (getString(R.string.how_points_work_title), "https://static.fitness-app.example/mobile/about-reward-points.html")) {
            addToBackStack(null)
        }
    }
}
