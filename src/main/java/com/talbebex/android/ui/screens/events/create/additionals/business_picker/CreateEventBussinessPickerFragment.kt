/*
 * Shows a list of providers for the user to pick from. It builds its presenter from a launcher
 * stored in the arguments by newInstance. The presenter pushes a title and a filtered provider
 * list into this view, and the view passes them to the toolbar and the adapter. A tap on a row
 * goes back to the presenter, which calls one of the two navigation methods here. Each of those
 * methods opens the next activity and finishes this one.
 */
package com.talbebex.android.ui.screens.events.create.additionals.business_picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talbebex.android.R
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.ui.screens.events.create.business.CreateEventBusinessActivity
import com.talbebex.android.ui.screens.events.create.business.CreateEventBusinessPreviewLauncher
import com.talbebex.android.ui.screens.share.gym_followers.ShareProviderFollowersActivity
import com.talbebex.android.ui.screens.share.gym_followers.ShareProviderFollowersPreviewLauncher
import com.talbebex.android.ui.wigets.fonts.RobotoButton

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class CreateEventBussinessPickerFragment : BaseMvpFragment<CreateEventBussinessPickerPresenter>(),
    CreateEventBusinessPickerView {

    @Inject
    @InjectPresenter
    lateinit var presenter: CreateEventBussinessPickerPresenter

    /**
     * Returns null until providePresenter() has assigned the lateinit field, so callers never read
     * it while it is still unset.
     */
    override val providePresenter: CreateEventBussinessPickerPresenter?
        get() = if (this::presenter.isInitialized) presenter else null

    override val layoutId = R.layout.create_event_bussiness_picker_fragment
    /**
     * These lazy lookups use view!!, so the first access throws unless it happens after the view
     * exists and before it is destroyed.
     */
    val vToolbar: Toolbar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }
    val vList: RecyclerView by lazy { view!!.findViewById<RecyclerView>(R.id.create_event_bussiness_picker_fragment_list) }
    val vToolbarRight: RobotoButton by lazy { view!!.findViewById<RobotoButton>(R.id.toolbar_action_right) }
    val vToolbarLeft: RobotoButton by lazy { view!!.findViewById<RobotoButton>(R.id.toolbar_action_left) }

    /**
     * Assigned in onViewCreated. showTitle writes to it, so that call must not arrive before
     * onViewCreated has run.
     */
    lateinit var vSubTitle: TextView

    lateinit var adapter: CreateEventBusinessPickerAdapter

    @ProvidePresenter
    override fun providePresenter(): CreateEventBussinessPickerPresenter {
        // The launcher is read from the arguments that newInstance fills. If the fragment is
        // created another way, the !! throws here.
        val launcher = args.getParcelable<CreateEventBussinessPickerPreviewLauncher>(ARG_PREVIEW_LAUNCHER)
        presenter = CreateEventBussinessPickerPresenter(launcher!!)
        return this.presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The right toolbar action is hidden; only the left action is used, and it acts as back.
        vToolbarRight.visible(false)
        vToolbarLeft.setOnClickListener {
            onBackPressed()
        }
        vList.layoutManager = LinearLayoutManager(activity)
        // Inflated with vList as parent so it gets layout params that suit the list, but it is not
        // attached. The cast fails unless the layout's root is a TextView.
        vSubTitle = LayoutInflater.from(context)
            .inflate(R.layout.create_event_bussiness_picker_header_item, vList, false) as TextView
        adapter = CreateEventBusinessPickerAdapter(
            { presenter.onProviderClicked(it) },
            { presenter.observeProviderMutualFollowers(it.id).map { it.size } },
            vSubTitle
        )
        vList.adapter = adapter
    }


    override fun showTitle(title: String, subTitle: String?) {
        setupToolbar(vToolbar, title)
        vSubTitle.text = subTitle
    }

    override fun showProviders(list: List<ProviderProfileDataModel>) {
        adapter.setItems(list)
    }

    /**
     * Finishing after the start removes the picker from the back stack, so back from the next
     * screen does not return here.
     */
    override fun showCreateBusinessEvent(createEventBusinessPreviewLauncher: CreateEventBusinessPreviewLauncher) {
        startNewActivity(
            activity!!,
            CreateEventBusinessActivity::class,
            CreateEventBusinessActivity.args(createEventBusinessPreviewLauncher)
        )
        activity!!.finish()
    }

    override fun showCreateBusinessPost(shareGymFollowersPreviewLauncher: ShareProviderFollowersPreviewLauncher) {
        startNewActivity(
            activity!!,
            ShareProviderFollowersActivity::class,
            ShareProviderFollowersActivity.args(shareGymFollowersPreviewLauncher)
        )
        activity!!.finish()
    }

    companion object {
        private const val ARG_PREVIEW_LAUNCHER = "ARG_PREVIEW_LAUNCHER"
        /**
         * This is the only place that fills ARG_PREVIEW_LAUNCHER, which providePresenter later
         * requires.
         */
        fun newInstance(previewLauncher: CreateEventBussinessPickerPreviewLauncher) =
            CreateEventBussinessPickerFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
                }
            }
    }

}
