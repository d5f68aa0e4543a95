/*
 * Shows a searchable list of users for one provider, taken from a UserListPreviewLauncher stored
 * in the fragment arguments. The presenter is built from that launcher; search text typed in the
 * SearchView goes to presenter.onSearchChanged, and the presenter pushes back the title, picker
 * mode, progress state and list items. A click on a row goes through the presenter back to
 * pickUserAndClose, which returns the friend and provider ids to the host activity and finishes
 * it. The lazy view properties only work once the fragment's view exists.
 */
package com.talbebex.android.ui.screens.network.users.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talbebex.android.R
import com.talbebex.android.base.ext.animateAlphaVisibility
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.ui.wigets.fonts.RobotoTextView
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class UserListFragment : BaseMvpFragment<UserListPresenter>(), UserListView {


    override val layoutId = R.layout.user_list_fragment

    @Inject
    @InjectPresenter
    lateinit var presenter: UserListPresenter

    /**
     * Assigned in onViewCreated; showItems and showPickerMode depend on it having been assigned
     * first.
     */
    lateinit var adapter : UserListAdapter

    // Null until the presenter has been injected or created
    override val providePresenter: UserListPresenter?
        get() = if (this::presenter.isInitialized) presenter else null


    companion object {
        const val ARGS_PREVIEW = "ARGS_PREVIEW"

        /**
         * The launcher is stored under ARGS_PREVIEW; providePresenter reads it back with !!, so a
         * fragment created without this argument fails when its presenter is created.
         */
        fun newInstance(previewLauncher: UserListPreviewLauncher) =
                UserListFragment().apply {
                    arguments = Bundle().apply {
                        this.putParcelable(ARGS_PREVIEW, previewLauncher)
                    }
                }
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search, menu)
        val searchView = menu.findItem(R.id.search)?.actionView as SearchView
        searchView.queryHint = requireContext().getString(R.string.search)
        // Submit and text change both forward the text, so typing and submitting feed the same
        // search stream; returning false leaves the SearchView's default handling in place.
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                presenter.onSearchChanged(query)
                return false
            }

            override fun onQueryTextChange(s: String): Boolean {
                presenter.onSearchChanged(s)
                return false
            }
        })
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(vToolbar, R.string.network_title_default) { onBackPressed() }
        setHasOptionsMenu(true)
        vToolbar.inflateMenu(R.menu.search)
        // The first callback gives each row an observable count of mutual friends, built by
        // mapping the presenter's list to its size. The second routes row clicks to the presenter.
        // The third hands over the presenter's adapterCompositeDisposable.
        adapter = UserListAdapter(
                { presenter.observeMyMutualFriendsWithUser(it.id).map { it.size } },
                { presenter.onUserClicked(it) },
                { presenter.adapterCompositeDisposable })
        // Starts out of picker mode; the presenter later applies the launcher's pickerMode through
        // showPickerMode.
        adapter.pickerMode = false
        vInviteBtn.visible(false)
        vList.layoutManager = LinearLayoutManager(baseActivity)
        vList.adapter = adapter

        vCancelBtn.setOnClickListener { onBackPressed() }
    }


    override fun showItems(items: List<UserListAdapterItem>) {
        adapter.setItems(items)
    }

    override fun showTitle(title: String) {
        setupToolbar(vToolbar, title) { onBackPressed() }
    }

    override fun showPickerMode(show: Boolean) {
        adapter.pickerMode = show
    }

    /**
     * The progress bar and the list are always toggled in opposite directions.
     */
    override fun showFetchedProgress(show: Boolean) {
        vFetchedProgress.visible(show)
        vList.animateAlphaVisibility(!show)
    }

    override fun pickUserAndClose(providerId: Long, friendId: Long) {
        // The provider id is stored under the gym extra key.
        baseActivity.setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("EXTRA_PICKED_FRIEND_ID", friendId)
            putExtra("EXTRA_PICKED_GYM_ID", providerId)
        })
        baseActivity.finish()
    }

    @ProvidePresenter
    override fun providePresenter(): UserListPresenter {
        // also assigns the field, so the providePresenter property stops returning null and the
        // presenter calls in onViewCreated have a target.
        return UserListPresenter(args.getParcelable<UserListPreviewLauncher>(ARGS_PREVIEW)!!).also { presenter = it }
    }

    /**
     * Each lazy value is looked up through view!! on first access, so it must not be read before
     * the view is created; after that, the first view found stays cached.
     */
    val vList by lazy { view!!.findViewById<RecyclerView>(R.id.network_fragment_list) }
    val vCancelBtn by lazy { view!!.findViewById<RobotoTextView>(R.id.network_activity_cancel) }
    val vInviteBtn by lazy { view!!.findViewById<ImageView>(R.id.toolbar_invite) }
    val vToolbar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }
    val vFetchedProgress by lazy { view!!.findViewById<ProgressBar>(R.id.fetched_progress) }

}
