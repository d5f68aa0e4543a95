/*
 * Shows the rewards list as a RecyclerView whose adapter carries a header with the user's name and
 * points, a country picker, available and claimed tabs, an unsupported-region message and a points
 * action. Presenter callbacks through RewardsFragmentView fill these views or open other
 * activities, while taps go back to the presenter. The header views and adapter are lateinit and
 * assigned in onViewCreated, so it must run before any show callback that touches them.
 */
package com.talbebex.android.ui.screens.rewards.list

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talbebex.android.R
import com.talbebex.android.base.ext.getColorCompat
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.base.utils.LocaleUtils
import com.talbebex.android.domain.data_models.CountryDataModel
import com.talbebex.android.domain.data_models.PartnerRewardDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.rewards.details.RewardDetailsActivity
import com.talbebex.android.ui.screens.rewards.details.RewardDetailsPreviewLauncher
import com.talbebex.android.ui.screens.rewards.points.RewardPointsActivity
import com.talbebex.android.ui.wigets.ProgressView
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class RewardsFragmentFragment : BaseMvpFragment<com.talbebex.android.ui.screens.rewards.list.RewardsFragmentPresenter>(), com.talbebex.android.ui.screens.rewards.list.RewardsFragmentView {

    /**
     * Assigned by the Moxy binder and also by providePresenter below; read only after one of them
     * has set it.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: com.talbebex.android.ui.screens.rewards.list.RewardsFragmentPresenter

    override val layoutId: Int = R.layout.rewards_fragment
    /**
     * Returns null instead of throwing while presenter is still unassigned.
     */
    override val providePresenter: com.talbebex.android.ui.screens.rewards.list.RewardsFragmentPresenter? get() = if (::presenter.isInitialized) presenter else null

    /**
     * Looked up once on first access and then cached; view!! throws if that first access comes
     * before the view exists.
     */
    val vList: RecyclerView by lazy { view!!.findViewById<RecyclerView>(R.id.rewards_fragment_list) }
    val vProgress: ProgressView by lazy { view!!.findViewById<ProgressView>(R.id.progress) }
    lateinit var vCountryListContainer: ViewGroup
    lateinit var vName: TextView
    lateinit var vPoint: TextView
    lateinit var vCurrentLocation: View
    lateinit var vCurrentTextView: TextView
    lateinit var adapter: RewardsAdapter
    lateinit var vErrorText: TextView
    lateinit var vTabsContainer: View
    lateinit var vAvailable: TextView
    lateinit var vClimedBtn: TextView
    lateinit var vUserPointsBtn: View
    lateinit var vCountryPickerContainer: View

    /**
     * Called through the binder's providePresenter; it builds a new presenter with the no-argument
     * constructor and stores it in the field before returning it.
     */
    @ProvidePresenter
    override fun providePresenter(): com.talbebex.android.ui.screens.rewards.list.RewardsFragmentPresenter {
        presenter = com.talbebex.android.ui.screens.rewards.list.RewardsFragmentPresenter()
        return presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vList.layoutManager = LinearLayoutManager(requireActivity())
        // Passing vList as parent with attachToRoot false gives the header its layout params
        // without attaching it, because the adapter places the view.
        val headerView = LayoutInflater.from(requireActivity()).inflate(R.layout.rewards_header_item, vList, false)
        // Must run before the click listeners below, which use views it assigns.
        initLocationChoosing(headerView)
        vName = headerView.findViewById<TextView>(R.id.reward_toolbar_tv_name)
        vPoint = headerView.findViewById<TextView>(R.id.reward_title_tv_points)
        // The second lambda reads presenter.adapterCompositeDisposable each time it is called, so
        // the adapter gets the presenter's current value and not one captured here.
        adapter = RewardsAdapter(headerView, { presenter.onRewardClicked(it) }, { presenter.adapterCompositeDisposable })
        vList.adapter = adapter

        vClimedBtn.setOnClickListener { presenter.onClaimedClicked() }
        vAvailable.setOnClickListener { presenter.onAvailableClicked() }
        vUserPointsBtn.setOnClickListener { presenter.onRewardPointsClicked() }
    }

    override fun showUserProfile(userProfileDataModel: UserProfileDataModel) {
        vName.text = userProfileDataModel.fullName
        vPoint.text = userProfileDataModel.rewardPoints.toString()
    }


    override fun showAvailableTab(showAvailable: Boolean) {
        // The selected tab is pink and the other is black: with showAvailable false, vAvailable
        // turns black and vClimedBtn pink.
        vAvailable.setTextColor(if (showAvailable) getColorCompat(requireActivity(), R.color.GCUIPink) else Color.BLACK)
        vClimedBtn.setTextColor(if (showAvailable) Color.BLACK else getColorCompat(requireActivity(), R.color.GCUIPink))
    }

    override fun showFilters(show: Boolean) {
        vTabsContainer.visible(show)
    }

    override fun showCountryPicker(show: Boolean, countries: List<CountryDataModel>) {
        // Visibility is set first; when hiding, the early return leaves earlier rows and the
        // current-country entry as they were.
        vCountryPickerContainer.visible(show)
        if (!show) {
            return
        }
        val locale = LocaleUtils.getLocale(requireActivity())
        // Matches the locale's country case-insensitively, so a code of "us" matches locale
        // country "US"; the first match wins, and null means none matched.
        val userCountry = countries.find { it.countryCode.equals(locale.country, true) }

        // The current-location row is shown only when a match exists, and only then gets its text
        // and click handler.
        vCurrentLocation.visible(userCountry != null)
        if (userCountry != null) {
            vCurrentTextView.text = userCountry.name
            vCurrentTextView.setOnClickListener {
                presenter.onCountrySelected(userCountry)
            }
        }
        // Cleared first so that repeated calls rebuild the list instead of adding duplicate rows.
        vCountryListContainer.removeAllViews()
        // Leaves out the matched country, compared by exact countryCode equality, because it is
        // already in the current-location row; with no match, every country is listed.
        countries.filterNot { userCountry != null && userCountry.countryCode == it.countryCode }.forEach { model ->
            LayoutInflater.from(requireActivity()).inflate(R.layout.country_item, vCountryListContainer, false).apply {
                findViewById<TextView>(R.id.rewards_language).text = model.name
                setOnClickListener { presenter.onCountrySelected(model) }
                // The row is inflated unattached and added only after its name and click handler
                // are set.
                vCountryListContainer.addView(this)
            }
        }


    }

    override fun showRewards(partnerRewards: List<PartnerRewardDataModel>) {
        adapter.setItems(partnerRewards)
    }

    override fun showNoRewardsMessage(show: Boolean) {
        vErrorText.visible(show)
    }

    override fun showMyRewardPointsScreen() {
        requireActivity().startNewActivity(RewardPointsActivity::class)
    }

    override fun showProgress(show: Boolean) {
        vProgress.visible(show)
    }

    /**
     * Every view assigned here is found in the header view passed in, so this must be called with
     * the inflated header before anything reads these fields.
     */
    private fun initLocationChoosing(headerView: View) {
        vCountryListContainer = headerView.findViewById(R.id.reward_countries_list)
        vCurrentLocation = headerView.findViewById(R.id.reward_language_current_container)
        vCurrentTextView = headerView.findViewById(R.id.rewards_current_language)
        vErrorText = headerView.findViewById(R.id.reward_header_tv_unsupported_region)
        vTabsContainer = headerView.findViewById(R.id.reward_header_tab_container)
        vAvailable = headerView.findViewById(R.id.reward_header_tv_available)
        vClimedBtn = headerView.findViewById(R.id.reward_header_tv_climed)
        vCountryPickerContainer = headerView.findViewById(R.id.reward_header_language_container)
        vUserPointsBtn = headerView.findViewById(R.id.reward_header_action_container)
    }

    override fun showRewardDetails(rewardDetailsPreviewLauncher: RewardDetailsPreviewLauncher) {
        // The launcher reaches the details activity packed into its arguments by
        // RewardDetailsActivity.args.
        requireActivity().startNewActivity(RewardDetailsActivity::class, RewardDetailsActivity.args(rewardDetailsPreviewLauncher))
    }


}
