/*
 * Lists the user's address book contacts and lets them select contacts to invite. onViewCreated
 * builds the adapter with callbacks into the presenter for clicks, mutual friend counts, network
 * membership and a disposable container. It then wires the toolbar invite button, which sends the
 * current selection to the presenter. The presenter drives the screen through showUsers,
 * showProgress, showUserDetails and closeWithSuccess. showUsers needs adapter, which is assigned
 * only in onViewCreated.
 */
package com.talbebex.android.ui.screens.invite_user.address_book

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talbebex.android.R
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.domain.data_models.UserContactDataModel
import com.talbebex.android.ui.screens.profile.UserProfileActivity
import com.talbebex.android.ui.screens.profile.UserProfilePreviewLauncher
import com.talbebex.android.ui.wigets.ProgressView
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class AddressBookFragment : BaseMvpFragment<AddressBookPresenter>(), AddressBookView {

    override val layoutId = R.layout.address_book_fragment

    @Inject
    @InjectPresenter
    lateinit var presenter: AddressBookPresenter

    // The presenter, or null while it has not been created yet
    override val providePresenter: AddressBookPresenter?
        get() = if (this::presenter.isInitialized) presenter else null

    /**
     * Each view is looked up through requireView on first access and cached, so reading one before
     * the view exists throws IllegalStateException.
     */
    val vList by lazy { requireView().findViewById<RecyclerView>(R.id.address_boot_fragment_rv) }
    val vProgress by lazy { requireView().findViewById<ProgressView>(R.id.progress) }
    val vToolbar by lazy { requireView().findViewById<Toolbar>(R.id.toolbar) }
    val vToolbarRightAction by lazy { requireView().findViewById<RobotoButton>(R.id.toolbar_action_right) }
    val vToolbarLeftAction by lazy { requireView().findViewById<RobotoButton>(R.id.toolbar_action_left) }
    val vToolbarBack by lazy { requireView().findViewById<ImageView>(R.id.toolbar_back) }

    lateinit var adapter: AddressBookAdapter

    @ProvidePresenter
    override fun providePresenter(): AddressBookPresenter {
        // Assigning the field here lets the adapter and toolbar lambdas use presenter even before
        // Moxy's binder assigns it.
        presenter = AddressBookPresenter()
        return presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(vToolbar, R.string.invite_friend_contacts) { onBackPressed() }

        // onUserSelected recomputes the button state from the whole selection, so invite is
        // enabled exactly while at least one contact is selected. mutualFriendsProvider reduces
        // the mutual friends list to its size, so three shared friends become 3.
        adapter = AddressBookAdapter(
                onUserSelected = {
                    vToolbarRightAction.isEnabled = adapter.selectedItems.isNotEmpty()
                },
                onUserClicked = { presenter.onUserClicked(it) },
                mutualFriendsProvider = { userId ->
                    presenter.observeMyMutualFriendsWithUser(userId).map { it.size }
                },
                isInMyNetworkProvider = { userId, callback -> presenter.isUserInMyNetwork(userId, callback) },
                binding = { presenter.adapterCompositeDisposable }
        )
        vList.layoutManager = LinearLayoutManager(requireActivity())
        vList.adapter = adapter

        visible(vToolbarRightAction, true)
        visible(vToolbarLeftAction, false)
        visible(vToolbarBack, true)

        vToolbarRightAction.setText(R.string.invite_friend_invite)
        // toList copies the selection at click time, so later taps do not change the contacts
        // being invited.
        vToolbarRightAction.setOnClickListener { presenter.onInviteClicked(adapter.selectedItems.toList()) }
        // Starts disabled because nothing is selected yet.
        vToolbarRightAction.isEnabled = false
    }

    override fun showUsers(items: List<UserContactDataModel>) = adapter.setItems(items)

    override fun showProgress(show: Boolean) {
        visible(vProgress, show)
    }

    override fun showUserDetails(userProfilePreviewLauncher: UserProfilePreviewLauncher) {
        startNewActivity(requireActivity(), UserProfileActivity::class, UserProfileActivity.args(userProfilePreviewLauncher))
    }

    override fun closeWithSuccess() {
        // Finishing the host activity ends the whole invite flow, not just this fragment.
        requireActivity().finish()
    }

    override fun handleActivityBackPressed(): Boolean {
        // Returning true reports the back press as handled, even when fragmentManager is null and
        // nothing is popped.
        fragmentManager?.popBackStack()
        return true
    }
}
