/*
 * Shows the current user's friends in a list and shares an item with the friends the user picks.
 * The presenter is built from the launcher passed to newInstance and pushes the friend profiles
 * back through showUsers. The adapter's selection change callback turns the share button on and
 * off, and pressing it hands the selected profiles to the presenter. On success the host activity
 * gets RESULT_OK and finishes.
 */
package com.talbebex.android.ui.screens.share.on_talbebex

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talbebex.android.R
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ShareOnTalbebexFragment : BaseMvpFragment<ShareOnTalbebexPresenter>(), ShareOnTalbebexView {

    companion object {
        private const val ARG_PREVIEW_LAUNCHER = "ARG_PREVIEW_LAUNCHER"

        /**
         * The launcher is stored under ARG_PREVIEW_LAUNCHER, and providePresenter reads it back
         * with !!, so a fragment built any other way throws when its presenter is made.
         */
        fun newInstance(previewLauncher: ShareOnTalbebexPreviewLauncher): ShareOnTalbebexFragment {
            val gymDetailsFragment = ShareOnTalbebexFragment()
            val args = Bundle()
            args.putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
            gymDetailsFragment.arguments = args
            return gymDetailsFragment
        }
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: ShareOnTalbebexPresenter

    // Null until the presenter has been injected or created
    override val providePresenter: ShareOnTalbebexPresenter?
        get() = if (this::presenter.isInitialized) presenter else null

    override val layoutId: Int = R.layout.share_friends_list_fragment
    @ProvidePresenter
    override fun providePresenter(): ShareOnTalbebexPresenter {
        // Assigning the field here makes the providePresenter property return this instance from
        // now on.
        presenter = ShareOnTalbebexPresenter(args.getParcelable<ShareOnTalbebexPreviewLauncher>(
            ARG_PREVIEW_LAUNCHER)!!)
        return presenter
    }

    /**
     * These lookups go through view!!, so their first use must come after the view exists.
     * onViewCreated is the first such place.
     */
    val vList by lazy { view!!.findViewById<RecyclerView>(R.id.share_friends_rv_list) }
    val vToolbar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }
    val vRight by lazy { view!!.findViewById<RobotoButton>(R.id.toolbar_action_right) }
    val vLeft by lazy { view!!.findViewById<RobotoButton>(R.id.toolbar_action_left) }

    lateinit var adapter: ShareOnTalbebexAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(vToolbar, R.string.cmn_share_share_text, { onBackPressed() })
        vRight.setText(R.string.cmn_share_share_text)

        // Runs on each selection change. An empty selectedItems map disables the share button.
        adapter = ShareOnTalbebexAdapter({
            vRight.isEnabled = adapter.selectedItems.values.isNotEmpty()
        })
        vList.layoutManager = LinearLayoutManager(activity)
        vList.adapter = adapter
        // Starts disabled because nothing is selected yet.
        vRight.isEnabled = false

        vLeft.setOnClickListener { onBackPressed() }
        vRight.setOnClickListener {
            // toList takes a snapshot of the selected profiles at the moment of the click.
            presenter.onShareClicked(adapter.selectedItems.values.toList())
        }
    }

    override fun showUsers(users: List<UserProfileDataModel>) {
        adapter.setItems(users)
    }

    override fun closeWithSuccess() {
        // The host activity is closed with RESULT_OK so its caller can see that the share
        // succeeded. activity!! throws if the fragment is detached.
        activity!!.setResult(Activity.RESULT_OK)
        activity!!.finish()
    }

}
