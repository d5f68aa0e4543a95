/*
 * Fragment for the business-event creation form. Toolbar and form clicks first hide the keyboard,
 * then call the matching presenter method. The presenter answers through the
 * CreateEventBussinessView methods: they update the form, launch picker activities with the
 * request code the presenter supplies, or move on to the privacy step. The presenter is built from
 * a Parcelable launcher stored in the arguments, so the fragment must be created through
 * newInstance. The current event is passed to the host activity whenever the form is shown or the
 * user advances, if the host implements ActivityCallback.
 */
package com.talbebex.android.ui.screens.events.create.business

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import com.talbebex.android.R
import com.talbebex.android.base.ext.animateAlphaVisibility
import com.talbebex.android.base.ext.replaceFragmentWithAnimation
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.ui.screens.events.create.additionals.date_time.CreateEventDateTimePickerActivity
import com.talbebex.android.ui.screens.events.create.additionals.descriptions.CreateEventDescriptionActivity
import com.talbebex.android.ui.screens.events.create.additionals.host_picker.ProviderHostsPickerActivity
import com.talbebex.android.ui.screens.events.create.additionals.host_picker.ProviderHostsPickerPreviewLauncher
import com.talbebex.android.ui.screens.events.create.additionals.privacy.CreateEventPrivacySkillFragment
import com.talbebex.android.ui.screens.interests_picker.InterestsPickerActivity
import com.talbebex.android.ui.screens.interests_picker.InterestsPickerPreviewLauncher
import com.talbebex.android.ui.screens.location_picker.PlacePickerActivity
import com.talbebex.android.ui.screens.location_picker.PlacePickerPreviewLauncher
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import java.util.Calendar
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class CreateEventBussinessFragment : BaseMvpFragment<CreateEventBussinessPresenter>(), CreateEventBussinessView {

    /**
     * Optional contract for the host activity. Within this fragment only save is called, from
     * showCreateEventBusiness and showNextStep.
     */
    interface ActivityCallback {
        fun load(): CreateBusinessEvent
        fun save(createBusinessEvent: CreateBusinessEvent)
    }

    companion object {
        private const val ARG_PREVIEW_LAUNCHER = "ARG_PREVIEW_LAUNCHER"

        /**
         * This is the only way the launcher argument gets set. Without it, providePresenter's !!
         * throws NullPointerException.
         */
        fun newInstance(previewLauncher: CreateEventBusinessPreviewLauncher) =
            CreateEventBussinessFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
                }
            }
    }

    /**
     * Moxy's binder and providePresenter can both assign this field. providePresenter overwrites
     * whatever was there, and the binder then stores the instance Moxy delivers.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: CreateEventBussinessPresenter

    @ProvidePresenter
    override fun providePresenter(): CreateEventBussinessPresenter {
        // This fails if the fragment was created without newInstance or if the launcher did not
        // survive in the arguments.
        val launcher = args.getParcelable<CreateEventBusinessPreviewLauncher>(ARG_PREVIEW_LAUNCHER)!!
        presenter = CreateEventBussinessPresenter(launcher)
        return presenter
    }

    override val layoutId: Int = R.layout.create_event_business_fragment

    /**
     * Each lookup runs on first access and needs an existing view, because requireView throws
     * otherwise. The view found then is kept by the lazy for the rest of this fragment instance's
     * life.
     */
    val vToolbar: Toolbar by lazy { requireView().findViewById<Toolbar>(R.id.toolbar) }
    val vToolbarLeft: RobotoButton by lazy { requireView().findViewById<RobotoButton>(R.id.toolbar_action_left) }
    val vToolbarRight: RobotoButton by lazy { requireView().findViewById<RobotoButton>(R.id.toolbar_action_right) }
    val vCreateEventBusinessView: CreateEventBusinessView by lazy { requireView().findViewById<CreateEventBusinessView>(R.id.create_event_business_fragment_root) }
    val vFetchProgress: ProgressBar by lazy { requireView().findViewById<ProgressBar>(R.id.progress) }

    // Null until the presenter has been injected or created
    override val providePresenter: CreateEventBussinessPresenter?
        get() = if (this::presenter.isInitialized) presenter else null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar is titled "create" here; showTitle can replace the title later.
        setupToolbar(vToolbar, R.string.create)
        vToolbarRight.setText(R.string.next)

        // Every handler below hides the keyboard before delegating, so the keyboard does not stay
        // open over a picker screen or the next step. The left toolbar button behaves like Back.
        vToolbarLeft.setOnClickListener {
            closeKeyboard()
            onBackPressed()
        }
        vToolbarRight.setOnClickListener {
            closeKeyboard()
            presenter.onNextClicked()
        }
        vCreateEventBusinessView.onDateClicked = {
            closeKeyboard()
            presenter.onDateClicked()
        }
        vCreateEventBusinessView.onHostClicked = {
            closeKeyboard()
            presenter.onHostClicked()
        }
        vCreateEventBusinessView.onLocationClicked = {
            closeKeyboard()
            presenter.onLocationClicked()
        }
        vCreateEventBusinessView.onDescriptionClicked = {
            closeKeyboard()
            presenter.onDescriptionClicked()
        }
        vCreateEventBusinessView.onAvailabilityClicked = {
            closeKeyboard()
            presenter.onAvailabilityClicked()
        }
        vCreateEventBusinessView.onCategoryClicked = {
            closeKeyboard()
            presenter.onCategoryClicked()
        }
    }

    override fun showLocationText(text: String) = vCreateEventBusinessView.showLocationText(text)

    override fun showDescriptionText(text: String) = vCreateEventBusinessView.showDescriptionText(text)

    override fun showDateText(createFrom: Calendar, durationMin: Int) = vCreateEventBusinessView.showDateText(createFrom, durationMin)

    override fun showHostName(text: String) = vCreateEventBusinessView.showHostName(text)

    override fun showCategoryText(text: String) = vCreateEventBusinessView.showCategoryText(text)

    override fun showCategoryError(show: Boolean) = vCreateEventBusinessView.showCategoryError(show)

    override fun showTitleTextError(show: Boolean) = vCreateEventBusinessView.showTitleTextError(show)

    override fun showCategoryPickerScreen(createEvent: CreateBusinessEvent, request: Int) {
        // At most one category id is passed to the picker. A null category gives an empty list; a
        // category with id 7 gives listOf(7).
        val interestIds = createEvent.category?.let { listOf(it.id) } ?: emptyList()
        val title = getString(R.string.create_personal_event_category)

        requireActivity().startNewActivity(
            InterestsPickerActivity::class,
            request,
            InterestsPickerActivity.args(InterestsPickerPreviewLauncher(interestIds, true, true, title))
        )
    }

    override fun showDescriptionInputScreen(createEvent: CreateBusinessEvent, request: Int) {
        val title = getString(R.string.create_personal_event_description)
        val text = createEvent.description
        val hint = getString(R.string.create_event_description_hint)

        requireActivity().startNewActivity(
            CreateEventDescriptionActivity::class,
            request,
            CreateEventDescriptionActivity.args(CreateEventDescriptionActivity.PreviewLauncher(title, text, hint))
        )
    }

    /**
     * The host activity receives the event before the form renders it, so the host's copy matches
     * what is displayed. If the activity does not implement ActivityCallback, only the form is
     * updated.
     */
    override fun showCreateEventBusiness(createBusinessEvent: CreateBusinessEvent) {
        if (activity is ActivityCallback) {
            (activity as ActivityCallback).save(createBusinessEvent)
        }
        vCreateEventBusinessView.setData(createBusinessEvent)
    }

    /**
     * Progress and form alternate: show = true displays the spinner and fades the form out, and
     * show = false does the reverse.
     */
    override fun showFeatchProgress(show: Boolean) {
        vFetchProgress.visible(show)
        vCreateEventBusinessView.animateAlphaVisibility(!show)
    }

    override fun showTitle(title: String) = setupToolbar(vToolbar, title)

    override fun showNextStep(createEvent: CreateBusinessEvent) {
        // The event is saved to the host before the privacy fragment replaces this one, so the
        // host holds the latest form data.
        if (activity is ActivityCallback) {
            (activity as ActivityCallback).save(createEvent)
        }

        // A nonzero eventId marks an existing event. For example, eventId 0 passes false and
        // eventId 15 passes true.
        val launcher = CreateEventPrivacySkillFragment.PreviewLauncher(
            false,
            createEvent.isAvailability,
            createEvent.eventId != 0L,
            createEvent.gym.id
        )

        // Adding to the back stack lets Back return to this form instead of leaving the flow.
        baseActivity.replaceFragmentWithAnimation(CreateEventPrivacySkillFragment.newInstance(launcher)) {
            addToBackStack(null)
        }
    }

    /**
     * The last flag is true only for an existing event (nonzero eventId) whose date-time repeats.
     * A new repeating event, with eventId 0, passes false.
     */
    override fun showDatePickerScreen(createEvent: CreateBusinessEvent, request: Int) {
        requireActivity().startNewActivity(
            CreateEventDateTimePickerActivity::class,
            request,
            CreateEventDateTimePickerActivity.args(
                CreateEventDateTimePickerActivity.PreviewLauncher(
                    createEvent.eventDateTime,
                    true,
                    createEvent.isAvailability,
                    createEvent.eventId != 0L && createEvent.eventDateTime.isRepeating
                )
            )
        )
    }

    /**
     * A missing host is sent to the picker as 0L.
     */
    override fun showHostPickerScreen(createEvent: CreateBusinessEvent, request: Int) =
        requireActivity().startNewActivity(
            ProviderHostsPickerActivity::class,
            request,
            ProviderHostsPickerActivity.args(
                ProviderHostsPickerPreviewLauncher(
                    createEvent.gym.id,
                    createEvent.hostId ?: 0L
                )
            )
        )

    override fun showLocationPickerScreen(createEvent: CreateBusinessEvent, request: Int) {
        // With no location set, the picker starts from an empty address.
        val initialAddress = createEvent.location?.description ?: ""
        val title = getString(R.string.create_personal_event_location)
        val hint = getString(R.string.lookup_address)
        requireActivity().startNewActivity(
            PlacePickerActivity::class,
            request,
            PlacePickerActivity.args(
                PlacePickerPreviewLauncher(
                    initialAddress,
                    title,
                    hint
                )
            )
        )
    }
}
