/*
 * Runs the search screen: a list with a filter header and an invitation footer, whose text input,
 * clicks and per-item counts are all routed to SearchPresenter, while the SearchView callbacks
 * push results, progress and navigation back into the views. When the list is first laid out, a
 * one-shot listener slides it down from above and narrows the text container, saving the original
 * width in the container's tag. onBack plays both animations in reverse and reads that tag, so it
 * depends on the opening step having run. The cancel button becomes visible only when the opening
 * animation ends. onBack hides it and returns early while it is invisible, so a second back press
 * does nothing.
 */
package com.talbebex.android.ui.screens.search

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talbebex.android.R
import com.talbebex.android.getInjector
import com.talbebex.android.base.ext.addTextWatcher
import com.talbebex.android.base.ext.closeKeyboard
import com.talbebex.android.base.ext.openKeyboard
import com.talbebex.android.base.ext.setOnEnterKeyListener
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.base.utils.DimensionUtils
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.country.CountryPickerPopup
import com.talbebex.android.ui.screens.events.details.EventDetailsActivity
import com.talbebex.android.ui.screens.events.details.EventDetailsPreviewLauncher
import com.talbebex.android.ui.screens.gym.ProviderProfileActivity
import com.talbebex.android.ui.screens.gym.ProviderProfilePreviewLauncher
import com.talbebex.android.ui.screens.invite_gym.InviteProviderActivity
import com.talbebex.android.ui.screens.main.MainActivity
import com.talbebex.android.ui.screens.profile.UserProfileActivity
import com.talbebex.android.ui.screens.profile.UserProfilePreviewLauncher
import com.talbebex.android.ui.screens.rewards.list.RewardsActivity
import com.talbebex.android.ui.wigets.fonts.RobotoTextView

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class SearchFragment : BaseMvpFragment<SearchPresenter>(), SearchView {

    override val layoutId = R.layout.search_fragment


    /**
     * Each view is looked up on first access through requireView(), which throws
     * IllegalStateException if the fragment has no view yet.
     */
    val vRecyclerView: RecyclerView by lazy { requireView().findViewById<RecyclerView>(R.id.search_fragment_list) }
    val vTextContainer: FrameLayout by lazy { requireView().findViewById<FrameLayout>(R.id.search_toolbar_text_container) }
    val vProgress: FrameLayout by lazy { requireView().findViewById<FrameLayout>(R.id.search_toolbar_progress) }
    val runningMan: ProgressBar by lazy { requireView().findViewById<ProgressBar>(R.id.running_man_imageview) }
    val vSearch: EditText by lazy { requireView().findViewById<EditText>(R.id.search_toolbar_text) }
    val vCancel: RobotoTextView by lazy { requireView().findViewById<RobotoTextView>(R.id.search_toolbar_cancel) }
    val vSearchImage : AppCompatImageView by lazy {requireView().findViewById<AppCompatImageView>(R.id.search_toolbar_icon)}
    val vFocusableStub: View by lazy { requireView().findViewById<View>(R.id.focusable_stub) }

    /**
     * Assigned in onViewCreated, together with the header and footer views that are passed into
     * it.
     */
    lateinit var adapter: SearchAdapter
    lateinit var vSearchHeader: SearchHeaderView
    lateinit var vSearchFooter: SearchFooterView

    override val providePresenter: SearchPresenter get() = presenter
    /**
     * Written both by providePresenter, which creates the instance, and by the binder's bind step,
     * which stores the instance Moxy keeps.
     */
    @Inject @InjectPresenter
    lateinit var presenter: SearchPresenter
    @ProvidePresenter
    override fun providePresenter(): SearchPresenter {
        presenter = SearchPresenter()
        return presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
        // Parking focus on the stub keeps the search field unfocused until requestFocusToSearch
        // decides otherwise.
        vFocusableStub.requestFocus()
        // Inflated with the list as parent only to get layout parameters (attach is false), then
        // handed to the adapter.
        vSearchHeader = LayoutInflater.from(requireActivity()).inflate(R.layout.search_item_filters, vRecyclerView, false) as SearchHeaderView
        vSearchFooter = LayoutInflater.from(requireActivity()).inflate(R.layout.search_item_invitation, vRecyclerView, false) as SearchFooterView

        // Click lambdas go straight to the presenter; the two count lambdas map the presenter's
        // mutual-follower and mutual-friend streams to list sizes; the last lambda gives the
        // adapter the presenter's composite disposable.
        adapter = SearchAdapter(
                vSearchHeader,
                vSearchFooter,
                {user : UserProfileDataModel-> presenter.onUserClicked(user)},
                {provider : ProviderProfileDataModel->  presenter.onGymClicked(provider)},
                {provider : ProviderProfileDataModel-> presenter.observeProviderMutualFollowers(provider.id).map { it.size }},
                {user : UserProfileDataModel-> presenter.observeMyMutualFriendsWithUser(user.id).map { it.size }},
                {event : EventDataModel-> presenter.onEventClicked(event)},
                {presenter.adapterCompositeDisposable}
        )

        // Finishing the current activity after starting RewardsActivity means Back does not return
        // to this screen.
        vSearchFooter.vRewardsBtn.setOnClickListener {
            requireActivity().startNewActivity(RewardsActivity::class)
            requireActivity().finish()
        }
        // A search that finds nothing offers to suggest the gym.
        vSearchHeader.vNoResults.setOnClickListener {
            requireActivity().startNewActivity(InviteProviderActivity::class)
        }
        // Every edit sends the full current text. The search IME action sends it again and returns
        // true to consume the action.
        vSearch.addTextWatcher {
            presenter.onSearchEntered(it.toString())
        }
        vSearch.setOnEnterKeyListener({ vSearch.text.toString().apply { presenter.onSearchEntered(this) };true }, EditorInfo.IME_ACTION_SEARCH)
        // The watcher is already attached, so the restored text also reaches onSearchEntered.
        vSearch.setText(MainActivity.searchLastText)
        // Gives the search icon the same colour as the hint text.
        vSearchImage.setColorFilter(vSearch.currentHintTextColor)
        vSearch.imeOptions = EditorInfo.IME_ACTION_SEARCH
        vRecyclerView.adapter = adapter

        // Slides the list in from above and shrinks the search field to make room for the cancel button
        vRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed on the first callback, so the entry animation runs once and only after
                // the views have measured widths.
                vRecyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // The list is placed one screen height above and then moved down by the same
                // amount. With a 1920 px screen, y goes from -1920 to 0 within its parent over 300
                // ms.
                DimensionUtils.getScreenDims(activity).y.also {
                    vRecyclerView.y = -it.toFloat()
                    vRecyclerView.visibility = View.VISIBLE
                    vRecyclerView.animate().translationYBy(it.toFloat())
                            .setInterpolator(DecelerateInterpolator())
                            .setDuration(300)
                            .start()
                }

                // Saved so that onBack can restore this exact width.
                vTextContainer.tag = vTextContainer.width
                val firstWidth = vTextContainer.measuredWidth
                // The field gives up the cancel button's width, less the radio_button_width
                // dimension. With width 1000, cancel 200 and dimension 40, it animates to 840.
                val secondWidth = vTextContainer.width - (vCancel.width - resources.getDimensionPixelOffset(R.dimen.radio_button_width))

                ValueAnimator.ofInt(firstWidth, secondWidth).apply {
                    addUpdateListener {
                        val value = this.animatedValue as Int
                        // Setting layoutParams again forces a relayout on every animation frame.
                        vTextContainer.layoutParams = vTextContainer.layoutParams.also { params -> params.width = value }
                    }
                    duration = 300
                }.apply {
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            // Visibility of the cancel button is the signal onBack uses to tell
                            // that the screen is open.
                            vCancel.visibility = View.VISIBLE

                        }
                    })
                }.start()
            }
        })

        // The list starts with no result items until the presenter calls showResult.
        adapter.setItems(emptyList())



        vCancel.setOnClickListener { onBackPressed() }
    }





    /**
     * Closes the keyboard, slides the list up by one screen height and calls callback only when
     * that slide ends, while widening the text container back to its saved width. If the cancel
     * button is already invisible, it returns before any animation and the callback is never
     * called.
     */
    fun onBack(callback: () -> Unit) {
        closeKeyboard()
        if (vCancel.visibility == View.INVISIBLE) return
        vCancel.visibility = View.INVISIBLE
        val screenHeight = DimensionUtils.getScreenDims(activity).y
        vRecyclerView.animate().translationYBy(-screenHeight.toFloat())
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setDuration(300)
                .setListener(object :AnimatorListenerAdapter(){
                    override fun onAnimationEnd(animation: Animator) {
                        // handleActivityBackPressed passes finish here, so the activity closes
                        // only after the list has left the screen.
                        callback.invoke()
                    }
                })
                .start()
        val firstWidth = vTextContainer.measuredWidth
        val secondWidth = vTextContainer.tag as Int

        ValueAnimator.ofInt(firstWidth, secondWidth).apply {
            addUpdateListener {
                val value = this.animatedValue as Int
                vTextContainer.layoutParams = vTextContainer.layoutParams.also { params -> params.width = value }
            }
            duration = 300
        }.apply {
            addListener(object : AnimatorListenerAdapter() {
            })
        }.start()
    }


    /**
     * When enabled, the guard listener is dropped and the stub made unfocusable so focus can stay
     * in the field, then the keyboard opens. When disabled, any focus the field gains is sent back
     * to the stub, the keyboard is closed and the presenter is told, so a tap never turns into
     * typing.
     */
    override fun requestFocusToSearch(enable: Boolean) {
        if (enable) {
            vSearch.onFocusChangeListener = null
            vFocusableStub.isFocusable = false
            vSearch.openKeyboard()
        } else {
            vFocusableStub.requestFocus()
            vSearch.onFocusChangeListener = View.OnFocusChangeListener { view, b ->
                if (b) {
                    vFocusableStub.requestFocus()
                    presenter.onSearchTakedFocus()
                    vSearch.closeKeyboard()
                }
            }
        }

    }


    override fun showCountryPicker(request: Int) {
        requireActivity().startNewActivity(CountryPickerPopup::class, request)
    }

    /**
     * The footer is hidden whenever the result list is empty.
     */
    override fun showResult(list: List<SearchAdapterItem>) {
        adapter.setItems(list)
        vSearchFooter.visible(list.isNotEmpty())
    }

    /**
     * Starting progress also hides the no-results label. Stopping progress leaves that label
     * unchanged.
     */
    override fun showProgress(show: Boolean) {
        runningMan.visible(show)
        if (show) {
            showNoResults(false)
        }
    }

    /**
     * The flag is inverted: removing rewards turns off the footer in the adapter.
     */
    override fun removeRewards(remove: Boolean) {
        adapter.setSearchFooterShow(!remove)
    }

    override fun showNoResults(show: Boolean) {
        vSearchHeader.vNoResults.visible(show)
    }

    /**
     * Always consumes the back press. The activity finishes only through onBack's callback, so an
     * early return in onBack leaves it open.
     */
    override fun handleActivityBackPressed(): Boolean {
        onBack { requireActivity().finish() }
        return true
    }

    override fun showMainFilters(mainFilters: List<SearchFilterAdapterItem>) {
        // Each filter click is passed to the presenter.
        vSearchHeader.showMainFilters(mainFilters) {
            presenter.onMainFilterClicked(it)
        }
    }

    override fun hidePeopleSearch(hidden: Boolean) {
        vSearchHeader.hidePeopleSearch(hidden)
    }

    override fun showLocationsEnabledScreen(request: Int) {
        // The request code is passed on so the popup's result can be matched to this request.
        getInjector(this).locationProvider.showLocationEnabledPopup(requireActivity(), request)
    }

    override fun showUserScreen(userProfilePreviewLauncher: UserProfilePreviewLauncher) {
        // Each show…Screen method starts its activity with arguments built from the launcher
        // object the presenter supplies.
        requireActivity().startNewActivity(UserProfileActivity::class, UserProfileActivity.args(userProfilePreviewLauncher))
    }

    override fun showGymProfileScreen(gymProfilePreviewLauncher: ProviderProfilePreviewLauncher) {
        requireActivity().startNewActivity(ProviderProfileActivity::class, ProviderProfileActivity.args(gymProfilePreviewLauncher))
    }


    override fun showEventDetailsScreen(eventDetailsPreviewLauncher: EventDetailsPreviewLauncher) {
        requireActivity().startNewActivity(EventDetailsActivity::class, EventDetailsActivity.args(eventDetailsPreviewLauncher))
    }
}
