/*
 * Shows the user's network of gyms and friends in a list and, in picker mode, returns the picked
 * ids to the calling activity. newInstance stores a launcher and a mode in the arguments, and
 * providePresenter reads them back to build the NetworkPresenter. onViewCreated wires the
 * adapter's callbacks to the presenter. The presenter then drives the screen through the
 * NetworkView methods: filling the list, toggling progress and picker mode, opening profile
 * screens, or setting a result and finishing. Results from activities started here are passed on
 * to the presenter.
 */
package com.talbebex.android.ui.screens.network

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talbebex.android.R
import com.talbebex.android.base.ext.animateAlphaVisibility
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.gym.ProviderProfileActivity
import com.talbebex.android.ui.screens.gym.ProviderProfilePreviewLauncher
import com.talbebex.android.ui.screens.invite_user.InviteUserActivity
import com.talbebex.android.ui.screens.network.users.list.UserListActivity
import com.talbebex.android.ui.screens.network.users.list.UserListPreviewLauncher
import com.talbebex.android.ui.screens.profile.UserProfileActivity
import com.talbebex.android.ui.screens.profile.UserProfilePreviewLauncher
import com.talbebex.android.ui.wigets.fonts.RobotoTextView
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class NetworkFragment : BaseMvpFragment<NetworkPresenter>(), NetworkView {

    /**
     * Assigned inside providePresenter and again by the binder; reading it before either has run
     * throws, which the nullable providePresenter property below avoids.
     */
    @Inject @InjectPresenter lateinit var presenter: NetworkPresenter
    @ProvidePresenter override fun providePresenter(): NetworkPresenter {
        // Throws NullPointerException when no launcher was stored under ARGS_PREVIEW, as happens
        // if the fragment was built without newInstance.
        val launcher = args.getParcelable<NetworkPreviewLauncher>(ARGS_PREVIEW)!!
        // A missing mode falls back to NetworkView.MODE_DEFAULT.
        val mode = args.getInt(ARGS_MODE, NetworkView.MODE_DEFAULT)
        presenter = NetworkPresenter(launcher, mode)
        return presenter
    }

    /**
     * Yields null instead of throwing while the lateinit presenter is still unassigned.
     */
    override val providePresenter: NetworkPresenter? get() = if (::presenter.isInitialized) presenter else null


    companion object {
        /**
         * Both extras are read back in providePresenter under the same keys; mode defaults to 0
         * when omitted.
         */
        fun newInstance(previewLauncher: NetworkPreviewLauncher, mode: Int = 0): NetworkFragment{
            val fragment = NetworkFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARGS_PREVIEW, previewLauncher)
            bundle.putInt(ARGS_MODE, mode)
            fragment.arguments = bundle
            return fragment
        }

        const val ARGS_PREVIEW = "ARGS_PREVIEW"
        const val ARGS_MODE = "ARGS_MODE"
    }

    override val layoutId = R.layout.network_fragment
    lateinit var adapter: NetworkAdapter



    /**
     * Each lookup runs on first access and the result is then cached; view!! throws if that access
     * comes before the view exists.
     */
    val vList         by lazy { view!!.findViewById<RecyclerView>       (R.id.network_fragment_list)  }
    val vCancelBtn     by lazy { view!!.findViewById<RobotoTextView>    (R.id.network_activity_cancel) }
    val vInviteBtn    by lazy { view!!.findViewById<ImageView>         (R.id.toolbar_invite) }
    val vToolbar      by lazy { view!!.findViewById<Toolbar>           (R.id.toolbar)  }
    val vFetchedProgress by lazy { view!!.findViewById<ProgressBar>           (R.id.fetched_progress) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the initial title; showNetworkTitle can replace it later with the same back action.
        setupToolbar(vToolbar, R.string.network_my_networks) { onBackPressed() }

        // The callbacks route gym and friend taps to the presenter, map the mutual follower and
        // mutual friend streams to their sizes so the adapter gets counts, and give the adapter
        // the presenter's disposable container.
        adapter = NetworkAdapter(
                { gym: ProviderProfileDataModel -> presenter.onGymClicked(gym) },
                { gym: ProviderProfileDataModel -> presenter.observeProviderMutualFollowers(gym.id).map { it.size } },
                { friend: UserProfileDataModel -> presenter.observeMyMutualFriendsWithUser(friend.id).map{ it.size } },
                { friend: UserProfileDataModel -> presenter.onFriendClicked(friend) },
                { presenter.adapterCompositeDisposable }
                )
        // Picker mode stays off until the presenter calls showPickerMode.
        adapter.pickerMode = false

        vInviteBtn.setOnClickListener { with(requireActivity()) { startNewActivity(InviteUserActivity::class) } }
        // The invite button starts hidden; nothing in this class shows it again.
        vInviteBtn.visible(false)

        vList.layoutManager = LinearLayoutManager(activity)
        vList.adapter = adapter

        // Cancel leaves the screen the same way as the toolbar's back action.
        vCancelBtn.setOnClickListener{ onBackPressed() }

    }

    override fun showNetworkItems(items: List<NetworkAdapterItem>) {
        adapter.setItems(items)
    }

    override fun showUserProfile(userProfilePreviewLauncher: UserProfilePreviewLauncher) {
        requireActivity().startNewActivity(UserProfileActivity::class, UserProfileActivity.args(userProfilePreviewLauncher))
    }

    override fun showNetworkTitle(title: String) {
        setupToolbar(vToolbar, title) { onBackPressed() }
    }

    /**
     * The cancel button and the adapter's picker mode are switched together.
     */
    override fun showPickerMode(show: Boolean) {
        vCancelBtn.visible(show)
        adapter.pickerMode = show
    }


    override fun showGymProfile(gymProfilePreviewLauncher: ProviderProfilePreviewLauncher) {
        requireActivity().startNewActivity(ProviderProfileActivity::class, ProviderProfileActivity.args(gymProfilePreviewLauncher))
    }

    /**
     * Progress and list swap: while loading, the progress bar shows and the list is hidden through
     * an alpha animation.
     */
    override fun showFetchedProgress(show: Boolean) {
        vFetchedProgress.visible(show)
        vList.animateAlphaVisibility(!show)
    }

    override fun pickUserAndClose(friendId: Long) {
        // Returns RESULT_OK with the friend id under EXTRA_PICKED_FRIEND_ID, then closes the host
        // activity.
        requireActivity().setResult(Activity.RESULT_OK, Intent().apply { putExtra("EXTRA_PICKED_FRIEND_ID", friendId ) })
        requireActivity().finish()
    }

    override fun pickGymAndClose(providerId: Long) {
        // Same pattern as pickUserAndClose, with the gym id under EXTRA_PICKED_GYM_ID.
        requireActivity().setResult(Activity.RESULT_OK, Intent().apply { putExtra("EXTRA_PICKED_GYM_ID", providerId ) })
        requireActivity().finish()
    }

    /**
     * Puts both ids into one result, using the same keys as the two single-pick methods.
     */
    override fun pickUserForAdminAndClose(providerId: Long, friendId: Long) {
        requireActivity().setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("EXTRA_PICKED_GYM_ID", providerId )
            putExtra("EXTRA_PICKED_FRIEND_ID", friendId)
        })
        requireActivity().finish()
    }

    override fun showUsersForProvider(providerId: Long, providerName: String, requestCode: Int) {
        // Passes requestCode so the user list can send a result back through onActivityResult
        // below.
        requireActivity().startNewActivity(UserListActivity::class, requestCode,
                UserListActivity.args(UserListPreviewLauncher(
                        providerId,
                        providerName
                )))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The presenter decides how to handle each returned result.
        presenter.onActivityResult(requestCode, resultCode, data)
    }


}
