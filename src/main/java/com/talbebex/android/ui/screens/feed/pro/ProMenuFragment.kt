/*
 * Shows a menu panel that slides down over the screen, with a search bar that narrows to make room
 * for a cancel button. Clicks on the menu buttons go to ProMenuPresenter, which calls back the
 * show and navigation methods below. Most navigation methods first slide the panel up with
 * hideContainer, then start the target activity and finish the host activity. showContainer saves
 * the search bar's starting width in vTextContainer.tag, and hideContainer reads it back, so
 * showContainer must run first.
 */
package com.talbebex.android.ui.screens.feed.pro

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.talbebex.android.R
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.base.utils.DimensionUtils
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.ui.screens.events.EventItemView
import com.talbebex.android.ui.screens.events.create.additionals.business_picker.CreateEventBussinessPickerActivity
import com.talbebex.android.ui.screens.events.create.additionals.business_picker.CreateEventBussinessPickerPreviewLauncher
import com.talbebex.android.ui.screens.events.create.business.CreateEventBusinessActivity
import com.talbebex.android.ui.screens.events.create.business.CreateEventBusinessPreviewLauncher
import com.talbebex.android.ui.screens.events.details.EventDetailsActivity
import com.talbebex.android.ui.screens.events.details.EventDetailsPreviewLauncher
import com.talbebex.android.ui.screens.feed.pho_hints.ProHintsActivity
import com.talbebex.android.ui.screens.invite_user.InviteUserActivity
import com.talbebex.android.ui.screens.main.MainActivity
import com.talbebex.android.ui.screens.search.SearchActivity
import com.talbebex.android.ui.screens.settings.SettingsActivity
import com.talbebex.android.ui.screens.share.gym_followers.ShareProviderFollowersActivity
import com.talbebex.android.ui.screens.share.gym_followers.ShareProviderFollowersPreviewLauncher
import com.talbebex.android.ui.wigets.fonts.RobotoTextView
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ProMenuFragment : BaseMvpFragment<ProMenuPresenter>(), ProMenuView {

    companion object {
        /**
         * Sets an empty Bundle so that arguments is never null for a fragment made here.
         */
        fun newInstance() = ProMenuFragment().apply { arguments = Bundle() }
    }

    override val layoutId = R.layout.pro_menu_fragment

    /**
     * The field can be set by injection or by providePresenter(); the property below reports null
     * until either has happened.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: ProMenuPresenter

    // Null until the presenter has been injected or provided
    override val providePresenter: ProMenuPresenter?
        get() = if (this::presenter.isInitialized) presenter else null

    @ProvidePresenter
    override fun providePresenter(): ProMenuPresenter {
        presenter = ProMenuPresenter()
        return presenter
    }

    /**
     * Each lazy lookup runs once, on first use, so it needs the fragment's view to exist then; the
     * view found is then cached for the fragment's lifetime.
     */
    val vSearchText by lazy { view!!.findViewById<RobotoTextView>(R.id.search_toolbar_text) }
    val vSearchIcon by lazy { view!!.findViewById<AppCompatImageView>(R.id.search_toolbar_icon) }
    val vContainer by lazy { view!!.findViewById<LinearLayout>(R.id.pro_menu_container) }
    val vToolbarCancel by lazy { view!!.findViewById<RobotoTextView>(R.id.search_toolbar_cancel) }
    val vTextContainer by lazy { view!!.findViewById<FrameLayout>(R.id.search_toolbar_text_container) }
    val vBottomSpace by lazy { view!!.findViewById<View>(R.id.pro_menu_bottom_space) }
    val vProBtn by lazy { view!!.findViewById<LinearLayout>(R.id.pro_menu_btn_hint) }
    val vMenuInviteBtn by lazy { view!!.findViewById<LinearLayout>(R.id.pro_menu_btn_invite) }
    val vPostBtn by lazy { view!!.findViewById<LinearLayout>(R.id.pro_menu_btn_post) }
    val vProTongue by lazy { view!!.findViewById<LinearLayout>(R.id.pro_menu_pro_tongue) }
    val vCreateEventBtn by lazy { view!!.findViewById<LinearLayout>(R.id.pro_menu_btn_create_event) }
    val vEnableCalndar by lazy { view!!.findViewById<LinearLayout>(R.id.pro_menu_btn_enable_calendar) }
    val vEventItemView by lazy { view!!.findViewById<EventItemView>(R.id.post_section_object_event_root) }
    val vNextEventContainer by lazy { view!!.findViewById<LinearLayout>(R.id.pro_menu_next_event) }
    val eventContainer by lazy { view!!.findViewById<FrameLayout>(R.id.pro_menu_event_container) }
    val vNoEventsContainer by lazy { view!!.findViewById<LinearLayout>(R.id.pro_menu_no_events) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping the search text slides the menu away, then opens search and closes the host
        // activity.
        vSearchText.setOnClickListener {
            hideContainer {
                requireActivity().startNewActivity(SearchActivity::class)
                requireActivity().finish()
            }
        }
        // TYPE_NULL stops keyboard input, so the field acts only as a button; hint colours make it
        // look like a placeholder.
        vSearchText.inputType = InputType.TYPE_NULL
        vSearchText.setTextColor(vSearchText.currentHintTextColor)
        vSearchIcon.setColorFilter(vSearchText.currentHintTextColor)
        // Shows the last query held in MainActivity.searchLastText.
        vSearchText.text = MainActivity.searchLastText

        vToolbarCancel.visibility = View.VISIBLE
        // Waits for the first layout so that widths are measured; the listener removes itself, so
        // the panel slides in and the bar narrows only once.
        vToolbarCancel.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                vToolbarCancel.viewTreeObserver.removeOnGlobalLayoutListener(this)
                showContainer()
                // Example: a text container 800 px wide, a cancel button 200 px wide and
                // radio_button_width 48 px give a target of 800 - (200 - 48) = 648 px, reached
                // over 300 ms.
                ValueAnimator.ofInt(
                    vTextContainer.measuredWidth,
                    vTextContainer.width - (vToolbarCancel.width - resources.getDimensionPixelOffset(R.dimen.radio_button_width))
                ).apply {
                    addUpdateListener {
                        vTextContainer.layoutParams = vTextContainer.layoutParams.apply {
                            width = it.animatedValue as Int
                        }
                    }
                    duration = 300
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            vToolbarCancel.visibility = View.VISIBLE
                        }
                    })
                }.start()
            }
        })
        // Passes a lambda, so the presenter's adapterCompositeDisposable is read only when the
        // event view calls it.
        vEventItemView.prepareBinder { presenter.adapterCompositeDisposable }

        // The empty space, the cancel button and the tongue all act as back.
        vBottomSpace.setOnClickListener { onBackPressed() }
        vToolbarCancel.setOnClickListener { onBackPressed() }
        vProTongue.setOnClickListener { onBackPressed() }

        // These only tell the presenter; it replies through the navigation methods below.
        vPostBtn.setOnClickListener { presenter.onPostClicked() }
        vProBtn.setOnClickListener { presenter.onProHintClicked() }
        vMenuInviteBtn.setOnClickListener { presenter.onInviteClicked() }
        vEnableCalndar.setOnClickListener { presenter.onCalendarClicked() }
        vCreateEventBtn.setOnClickListener { presenter.onCreateEventClicked() }
    }

    /**
     * Moves the panel up by a full screen height and then animates it down by that height, so it
     * ends at y 0.
     */
    fun showContainer() {
        val height = DimensionUtils.getScreenDims(requireActivity()).y
        vContainer.clearAnimation()
        vContainer.y = -height.toFloat()
        vContainer.visibility = View.VISIBLE
        // Saves the bar's width before the narrowing animation starts, so hideContainer can
        // restore it.
        vTextContainer.tag = vTextContainer.width
        vContainer
            .animate()
            .translationYBy(height.toFloat())
            .setInterpolator(DecelerateInterpolator())
            .setListener(null)
            .setDuration(300)
            .start()
    }

    /**
     * Slides the panel up by the screen height and calls callback only when that animation ends,
     * so navigation waits until the panel is gone.
     */
    fun hideContainer(callback : () -> Unit) {
        val height = DimensionUtils.getScreenDims(requireActivity()).y
        vContainer.clearAnimation()
        vContainer
            .animate()
            .translationYBy(-height.toFloat())
            .setInterpolator(DecelerateInterpolator())
            .setDuration(300)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    callback()
                }
            })
            .start()
        // Hides the cancel button at once, while the bar widens back.
        vToolbarCancel.visibility = View.INVISIBLE

        // Needs showContainer to have stored an Int in the tag first. With the example above, the
        // bar animates from 648 px back to 800 px.
        val newWidth = vTextContainer.tag as Int
        ValueAnimator.ofInt(vTextContainer.measuredWidth, newWidth).apply {
            addUpdateListener {
                vTextContainer.layoutParams = vTextContainer.layoutParams.apply {
                    width = it.animatedValue as Int
                }
            }
            duration = 300
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                }
            })
        }.start()
    }

    /**
     * Returns true at once so the back press counts as handled; the activity finishes only after
     * the panel has slid away.
     */
    override fun handleActivityBackPressed(): Boolean {
        hideContainer {
            requireActivity().finish()
        }
        return true
    }

    override fun showPostBtn(show: Boolean) {
        vPostBtn.visible(show)
    }

    override fun showCreateEventBtn(show: Boolean) {
        vCreateEventBtn.visible(show)
    }

    /**
     * The enable-calendar button shows only while the calendar is not synced.
     */
    override fun showIsCalendarSynced(show: Boolean) {
        vEnableCalndar.visible(!show)
    }

    /**
     * Shows the next event in place of the no-events placeholder the layout starts with.
     */
    override fun showNextEvent(item: EventDataModel) {
        // Swaps the no-events placeholder for the event view; tapping the event hands the item to
        // the presenter.
        item?.let {
            vNextEventContainer.visibility = View.VISIBLE
            eventContainer.visibility = View.VISIBLE
            vNoEventsContainer.visibility = View.GONE
            vEventItemView.showEvent(it, { presenter.onEventClicked(it) })
        } ?: run {
            vNextEventContainer.visibility = View.GONE
            eventContainer.visibility = View.GONE
            vNoEventsContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Same pattern as the other navigations: hide the panel, start the screen, finish the host.
     */
    override fun showSearchScreen() {
        hideContainer {
            requireActivity().startNewActivity(SearchActivity::class)
            requireActivity().finish()
        }
    }

    /**
     * Opens the hints screen after the panel slides away.
     */
    override fun onProHintClicked() {
        hideContainer {
            requireActivity().startNewActivity(ProHintsActivity::class)
            requireActivity().finish()
        }
    }

    /**
     * Opens the invite screen after the panel slides away.
     */
    override fun showInviteFriendsScreen() {
        hideContainer {
            requireActivity().startNewActivity(InviteUserActivity::class)
            requireActivity().finish()
        }
    }

    /**
     * The launcher passed in is packed into the details activity's arguments.
     */
    override fun showEventDetailsScreen(eventDetailsPreviewLauncher: EventDetailsPreviewLauncher) {
        hideContainer {
            requireActivity().startNewActivity(
                EventDetailsActivity::class,
                EventDetailsActivity.args(eventDetailsPreviewLauncher)
            )
            requireActivity().finish()
        }
    }

    /**
     * Opens settings at the calendar section so the user can enable syncing.
     */
    override fun onCalendarClicked() {
        hideContainer {
            requireActivity().startNewActivity(
                SettingsActivity::class,
                SettingsActivity.args(SettingsActivity.SETTINGS_CALENDAR)
            )
            requireActivity().finish()
        }
    }

    /**
     * Unlike the other navigations, this starts the picker and finishes at once, without sliding
     * the panel up first.
     */
    override fun showCreateBussinessPicker(createEventBussinessPickerPreviewLauncher: CreateEventBussinessPickerPreviewLauncher) {
        requireActivity().startNewActivity(
            CreateEventBussinessPickerActivity::class,
            CreateEventBussinessPickerActivity.args(createEventBussinessPickerPreviewLauncher)
        )
        requireActivity().finish()
    }

    /**
     * The launcher from the presenter becomes the business-event screen's arguments.
     */
    override fun showCreateBusinessEvent(createEventBusinessPreviewLauncher: CreateEventBusinessPreviewLauncher) {
        hideContainer {
            requireActivity().startNewActivity(
                CreateEventBusinessActivity::class,
                CreateEventBusinessActivity.args(createEventBusinessPreviewLauncher)
            )
            requireActivity().finish()
        }
    }

    /**
     * Opens the same picker activity as showCreateBussinessPicker, but after the panel has slid
     * away.
     */
    override fun showPostGymPickerScreen(createEventBussinessPickerPreviewLauncher: CreateEventBussinessPickerPreviewLauncher) {
        hideContainer {
            requireActivity().startNewActivity(
                CreateEventBussinessPickerActivity::class,
                CreateEventBussinessPickerActivity.args(createEventBussinessPickerPreviewLauncher)
            )
            requireActivity().finish()
        }
    }

    /**
     * Opens the share-to-followers screen with the presenter's launcher once the hide animation
     * ends.
     */
    override fun showPostScreen(shareGymFollowersPreviewLauncher: ShareProviderFollowersPreviewLauncher) {
        hideContainer {
            requireActivity().startNewActivity(
                ShareProviderFollowersActivity::class,
                ShareProviderFollowersActivity.args(shareGymFollowersPreviewLauncher)
            )
            requireActivity().finish()
        }
    }
}
