/*
 * Drives the first step of creating a personal event: a title field plus rows for category,
 * description, location and date/time. When the view is created, the in-progress event is fetched
 * from the host activity through ActivityCallback and handed to the presenter. Taps go to the
 * presenter, which answers through the show* methods by filling row texts, flagging errors or
 * starting picker activities with request codes. When the presenter accepts the title on Next,
 * showNextStep gives the event back to the activity and swaps in the privacy step on the back
 * stack.
 */
package com.talbebex.android.ui.screens.events.create.personal

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.talbebex.android.R
import com.talbebex.android.base.ext.addTextWatcher
import com.talbebex.android.base.ext.openKeyboard
import com.talbebex.android.base.ext.replaceFragmentWithAnimation
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.mvp.BaseActivity
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.ui.screens.events.create.CreateEventDateTime
import com.talbebex.android.ui.screens.events.create.additionals.date_time.CreateEventDateTimePickerActivity
import com.talbebex.android.ui.screens.events.create.additionals.descriptions.CreateEventDescriptionActivity
import com.talbebex.android.ui.screens.events.create.additionals.privacy.CreateEventPrivacySkillFragment
import com.talbebex.android.ui.screens.interests_picker.InterestsPickerActivity
import com.talbebex.android.ui.screens.interests_picker.InterestsPickerPreviewLauncher
import com.talbebex.android.ui.screens.location_picker.PlacePickerActivity
import com.talbebex.android.ui.screens.location_picker.PlacePickerPreviewLauncher
import com.talbebex.android.ui.wigets.CreateEventRowView
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class CreateEventPersonalFragment : BaseMvpFragment<CreateEventPersonalPresenter>(), CreateEventPersonalView {

    companion object {
        private const val ARG_PREVIEW_LAUNCHER = "ARG_PREVIEW_LAUNCHER"

        /**
         * The launcher is stored as a Parcelable argument, so it survives fragment recreation.
         * providePresenter reads it back with !!, so a fragment built without this factory fails
         * when its presenter is created.
         */
        fun newInstance(previewLauncher: CreateEventPersonalPreviewLauncher): CreateEventPersonalFragment {
            val fragment = CreateEventPersonalFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The host activity keeps the event across steps: load is read once per onViewCreated, and
     * save is called just before moving to the next step. If the activity does not implement this,
     * nothing is loaded or saved.
     */
    interface ActivityCallback {
        fun load(): CreatePersonalEvent
        fun save(createPersonalEvent: CreatePersonalEvent)
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: CreateEventPersonalPresenter

    /**
     * The new presenter is also assigned to the lateinit field, so the click handlers and the
     * providePresenter property use the same instance that Moxy gets back.
     */
    @ProvidePresenter
    override fun providePresenter(): CreateEventPersonalPresenter {
        val previewLauncher = args.getParcelable<CreateEventPersonalPreviewLauncher>(ARG_PREVIEW_LAUNCHER)!!
        presenter = CreateEventPersonalPresenter(previewLauncher)
        return presenter
    }

    // Null until the presenter has been injected or provided
    override val providePresenter: CreateEventPersonalPresenter?
        get() = if (this::presenter.isInitialized) presenter else null

    override val layoutId = R.layout.create_event_personal_fragment

    /**
     * Each view is found on first access and then cached by lazy, so it must not be read before
     * onViewCreated, when view!! would throw.
     */
    val vToolbar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }
    val vToolbarLeft by lazy { view!!.findViewById<RobotoButton>(R.id.toolbar_action_left) }
    val vToolbarRight by lazy { view!!.findViewById<RobotoButton>(R.id.toolbar_action_right) }

    val edTitle by lazy { view!!.findViewById<EditText>(R.id.create_personal_ed_title) }
    val vCategory by lazy { view!!.findViewById<CreateEventRowView>(R.id.create_personal_event_v_category) }
    val vDescription by lazy { view!!.findViewById<CreateEventRowView>(R.id.create_personal_event_v_description) }
    val vLocation by lazy { view!!.findViewById<CreateEventRowView>(R.id.create_personal_event_v_location) }
    val vDateTime by lazy { view!!.findViewById<CreateEventRowView>(R.id.create_personal_event_v_date_time) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vToolbarRight.text = getString(R.string.next)
        // Runs after super.onViewCreated, so the presenter already exists when the saved event is
        // pushed into it.
        if (activity is ActivityCallback) {
            presenter.setupNewCreateObject((activity as ActivityCallback).load())
        }
        // The keyboard is hidden before going back so it does not stay open over the previous
        // screen.
        vToolbarLeft.setOnClickListener {
            closeKeyboard()
            onBackPressed()
        }
        vToolbarRight.setOnClickListener {
            presenter.onNextClicked(edTitle.text.toString())
        }

        // Any edit clears the activated state that showTitleTextError sets, so the title error
        // goes away as soon as the user types.
        edTitle.addTextWatcher {
            edTitle.isActivated = false
        }
        vCategory.setOnClickListener {
            presenter.onCategoryClicked()
        }
        vDescription.setOnClickListener {
            presenter.onDescriptionClicked()
        }
        vLocation.setOnClickListener {
            presenter.onLocationClicked()
        }
        vDateTime.setOnClickListener {
            presenter.onDateClicked()
        }

        // Focus is taken at once, but the keyboard is opened only after a 200 ms postDelayed on
        // the field.
        edTitle.requestFocus()
        edTitle.postDelayed({
            edTitle.openKeyboard()
        }, 200)
    }

    override fun showCategoryError(showError: Boolean) {
        vCategory.setIsPrimaryTextIncorrect(showError)
    }

    /**
     * The error is shown through the activated state, which the text watcher resets on the next
     * edit.
     */
    override fun showTitleTextError(showError: Boolean) {
        edTitle.isActivated = true
    }

    override fun showCategoryText(text: String) {
        vCategory.setSecondaryText(text)
    }

    override fun showLocationText(text: String) {
        vLocation.setSecondaryText(text)
    }

    override fun showDescriptionText(text: String) {
        // Texts longer than 20 characters are cut to their first 17 plus "...", so the result is
        // exactly 20. A 25-character text shows 17 characters and the dots, and a 20-character
        // text is shown whole.
        val textCut = if (text.isNotEmpty()) {
            if (text.length > 20) {
                "${text.substring(0, 17)}..."
            } else {
                text
            }
        } else {
            ""
        }
        vDescription.setSecondaryText(textCut)
    }

    override fun showDateText(text: String) {
        vDateTime.setSecondaryText(text)
    }

    override fun showTitleToolbarText(text: String) {
        setupToolbar(vToolbar, text)
    }

    /**
     * Started from the host activity with the presenter's request code. If the fragment is
     * detached, activity is null and nothing opens.
     */
    override fun showInterestsPicker(preview: InterestsPickerPreviewLauncher, request: Int) {
        closeKeyboard()
        activity?.startNewActivity(InterestsPickerActivity::class, request, InterestsPickerActivity.args(preview))
    }

    override fun showPlacePickerScreen(placePickerPreviewLauncher: PlacePickerPreviewLauncher, request: Int) {
        closeKeyboard()
        activity?.startNewActivity(PlacePickerActivity::class, request, PlacePickerActivity.args(placePickerPreviewLauncher))
    }

    /**
     * Passes a localized screen title, the current description and a hint. Unlike the other
     * pickers, this one leaves the keyboard as it is.
     */
    override fun showDescriptionScreen(description: String, request: Int) {
        activity?.startNewActivity(
            CreateEventDescriptionActivity::class,
            request,
            CreateEventDescriptionActivity.args(CreateEventDescriptionActivity.PreviewLauncher(getString(R.string.create_personal_event_description), description, getString(R.string.create_event_description_hint))))
    }

    override fun showDateTimeScreen(dateTime: CreateEventDateTime, request: Int) {
        closeKeyboard()
        activity?.startNewActivity(CreateEventDateTimePickerActivity::class, request, CreateEventDateTimePickerActivity.args(CreateEventDateTimePickerActivity.PreviewLauncher(dateTime)))
    }

    /**
     * Saving comes before the replace so the next fragment can load the updated event from the
     * activity. addToBackStack lets Back return to this form.
     */
    override fun showNextStep(createObject: CreatePersonalEvent) {
        if (activity is ActivityCallback) {
            (activity as ActivityCallback).save(createObject)
        }
        closeKeyboard()
        (activity as BaseActivity?)?.replaceFragmentWithAnimation(CreateEventPrivacySkillFragment()) {
            addToBackStack(null)
        }
    }
}
