/*
 * Shows and edits the attendee list of one event. The presenter is built from the event and
 * provider ids passed in the fragment arguments, and it drives the screen by calling the view
 * methods here: users, attendee count, progress, toolbar state and navigation. The view forwards
 * toolbar clicks and adapter row changes back to the presenter. On Done it hands over the
 * adapter's current users, and the presenter then calls closeWithSuccess to finish the activity
 * with RESULT_OK.
 */
package com.talbebex.android.ui.screens.events.manage

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talbebex.android.R
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.ui.screens.customers.create.CustomerCreateActivity
import com.talbebex.android.ui.screens.customers.create.CustomerCreateLauncher
import com.talbebex.android.ui.screens.events.external.ProviderExternalUserActivity
import com.talbebex.android.ui.screens.events.external.ProviderExternalUserPreviewLauncher
import com.talbebex.android.ui.screens.events.manage.add.EventAttendeeAddActionSheet
import com.talbebex.android.ui.screens.network.users.list.UserListActivity
import com.talbebex.android.ui.screens.network.users.list.UserListPreviewLauncher
import com.talbebex.android.ui.wigets.ProgressView
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject

class EventManageAttandanceFragment : BaseMvpFragment<EventManageAttandancePresenter>(), EventManageAttandanceView {

    @Inject
    @InjectPresenter
    lateinit var presenter: EventManageAttandancePresenter

    /**
     * Returns null until providePresenter() has created the presenter and assigned it to the
     * lateinit field.
     */
    override val providePresenter: EventManageAttandancePresenter? get() = if(::presenter.isInitialized) presenter else null

    override val layoutId: Int
        get() = R.layout.event_manage_attendees_fragment

    lateinit var adapter: EventManageAttandanceAdapter

    /**
     * These lazy lookups use view!!, so they must only be read after the fragment view exists, and
     * each keeps the first view it finds.
     */
    val vToolbar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }
    val vToolbarLeft by lazy { view!!.findViewById<RobotoButton>(R.id.toolbar_action_left) }
    val vToolbarRight by lazy { view!!.findViewById<RobotoButton>(R.id.toolbar_action_right) }
    val vList by lazy { view!!.findViewById<RecyclerView>(R.id.manage_attendees_fragment) }
    val vProgress by lazy { view!!.findViewById<ProgressView>(R.id.progress) }

    /**
     * The header is created against the list as its parent, and its itemView is handed to the
     * adapter.
     */
    val header by lazy { HeaderViewHolder(vList) }

    @ProvidePresenter
    override fun providePresenter() = EventManageAttandancePresenter(args.getParcelable(ARG_PREVIEW_LAUNCHER)!!).also { presenter = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(vToolbar, R.string.attendees)
        vToolbarLeft.setOnClickListener { onBackPressed() }
        vToolbarLeft.setText(R.string.done)
        vToolbarRight.setText(R.string.add)
        vList.layoutManager = LinearLayoutManager(activity)

        // The binding lambda gives the adapter the presenter's disposable container, so row
        // subscriptions are collected there.
        adapter = EventManageAttandanceAdapter(
            header = header.itemView,
            onChanged = { presenter.onChangeClicked() },
            binding = { presenter.adapterCompositeDisposable }
        )

        vList.adapter = adapter

        // Replaces the listener set above, so the left button and back both send the adapter's
        // current users to the presenter instead of just leaving.
        vToolbarLeft.setOnClickListener {
            presenter.onDoneClicked(adapter.getUsers())
        }
        vToolbarRight.setOnClickListener {
            presenter.onAddClicked()
        }

        // Starts empty until the presenter pushes users through showUsers.
        adapter.setItems(listOf())
    }

    override fun showUsers(eventManageAttandanceAdapterItems: List<EventManageAttandanceAdapterItem>) {
        adapter.setItems(eventManageAttandanceAdapterItems)
    }

    override fun showProgress(show: Boolean) {
        vProgress.visible(show)
    }

    override fun showAttendeesCount(count: Int, limit: Int) {
        header.show(EventManageAttendanceHeaderAdapterItem(count, limit), 0, 0)
    }

    override fun closeWithSuccess() {
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    /**
     * Routes back through the Done listener and returns true to consume the press, so leaving
     * always goes through the presenter.
     */
    override fun handleActivityBackPressed(): Boolean {
        vToolbarLeft.callOnClick()
        return true
    }

    override fun enableRightToolbar(show: Boolean) {
        vToolbarRight.isEnabled = show
    }

    /**
     * The navigation methods start screens from the host activity and pass the presenter's request
     * code, so each result can be matched to the screen that returned it.
     */
    override fun showExternalUserPicker(externalGymUserPreviewLauncher: ProviderExternalUserPreviewLauncher, request: Int) {
        requireActivity().startNewActivity(ProviderExternalUserActivity::class, request, ProviderExternalUserActivity.args(externalGymUserPreviewLauncher))
    }

    override fun showEventAttendeeAddingOptions(request: Int) {
        requireActivity().startNewActivity(EventAttendeeAddActionSheet::class, request)
    }

    override fun showCustomerListScreen(launcher: UserListPreviewLauncher, requestCode: Int) {
        requireActivity().startNewActivity(UserListActivity::class, requestCode, UserListActivity.args(launcher))
    }

    override fun showCustomerCreateScreen(launcher: CustomerCreateLauncher, requestCode: Int) {
        requireActivity().startNewActivity(CustomerCreateActivity::class, requestCode, CustomerCreateActivity.args(launcher))
    }

    companion object {
        private const val ARG_PREVIEW_LAUNCHER = "ARG_PREVIEW_LAUNCHER"

        /**
         * The only way shown to supply the launcher argument that providePresenter requires.
         */
        fun newInstance(previewLauncher: EventManageAttandancePreviewLauncher) =
            EventManageAttandanceFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
                }
            }
    }
}
