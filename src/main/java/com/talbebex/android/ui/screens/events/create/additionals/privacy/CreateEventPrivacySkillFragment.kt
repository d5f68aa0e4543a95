/*
 * Edits an event's skill level, gender, visibility, capacity, joining instructions, cancellation
 * policy and package band. When the view is created, it loads an ICreateEventPrivacySkill object
 * from the host activity through ActivityCallback.load. It then paints the toggle buttons and rows
 * from that object and hides rows according to the PreviewLauncher flags in its arguments. Toggle
 * clicks write their codes straight into that shared object, while the three rows open picker
 * activities whose results are written into it in onActivityResult. Next or back hands the object
 * to ActivityCallback.save, and Next then pushes the preview fragment onto the back stack.
 */
package com.talbebex.android.ui.screens.events.create.additionals.privacy

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.EditText

import androidx.appcompat.widget.Toolbar

import com.talbebex.android.R
import com.talbebex.android.base.ext.replaceFragmentWithAnimation
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseFragment
import com.talbebex.android.base.utils.ViewUtils
import com.talbebex.android.ui.screens.events.create.additionals.descriptions.CreateEventDescriptionActivity
import com.talbebex.android.ui.screens.events.create.additionals.preview.CreateEventPreviewFragment
import com.talbebex.android.ui.screens.events.create.additionals.text_value_picker.LoadCancellationsDataBehaviour
import com.talbebex.android.ui.screens.events.create.additionals.text_value_picker.LoadPackageBangBehaviour
import com.talbebex.android.ui.screens.events.create.additionals.text_value_picker.TextValueAdapterItem
import com.talbebex.android.ui.screens.events.create.additionals.text_value_picker.TextValuePickerActivity
import com.talbebex.android.ui.screens.events.create.additionals.text_value_picker.TextValuePickerPreviewLauncher
import com.talbebex.android.ui.wigets.CreateEventRowView
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import com.talbebex.android.ui.wigets.fonts.RobotoTextView

import kotlinx.android.parcel.Parcelize

class CreateEventPrivacySkillFragment : BaseFragment() {

    companion object {

        /**
         * These request codes tell onActivityResult which of the three launched activities is
         * returning.
         */
        const val REQUEST_JOINING_INST = 1
        const val REQUEST_CANCELLATION_POLICY = 2
        const val REQUEST_PACKAGE_TAG = 3
        const val EXTRA_PREVIEW = "EXTRA_PREVIEW"

        /**
         * The launcher is stored in the arguments under EXTRA_PREVIEW, and onViewCreated reads it
         * back from there.
         */
        fun newInstance(previe: PreviewLauncher) = CreateEventPrivacySkillFragment().apply {
            val b = Bundle().apply {
                putParcelable(EXTRA_PREVIEW, previe)
            }
            arguments = b
        }
    }

    override val layoutId = R.layout.create_event_skill_gender_privacy_fragment

    /**
     * Each lookup runs on first access and needs the fragment's view to exist, because view!!
     * throws otherwise.
     */
    val vToolbar: Toolbar by lazy { view!!.findViewById(R.id.toolbar) as Toolbar }

    val vToolbarRight by lazy { view!!.findViewById(R.id.toolbar_action) as RobotoButton }

    val skillEveryBtn by lazy { view!!.findViewById(R.id.create_event_skill_everyone) as RobotoTextView }

    val skillBeginnerBtn by lazy { view!!.findViewById(R.id.create_event_skill_beginner) as RobotoTextView }

    val skillIntermediateBtn by lazy { view!!.findViewById(R.id.create_event_skill_interm) as RobotoTextView }

    val skillAdvancedBtn by lazy { view!!.findViewById(R.id.create_event_skill_adven) as RobotoTextView }

    val genderAllBtn by lazy { view!!.findViewById(R.id.create_event_gender_all) as RobotoTextView }

    val genderFemaleBtn by lazy { view!!.findViewById(R.id.create_event_gender_female) as RobotoTextView }

    val genderMaleBtn by lazy { view!!.findViewById(R.id.create_event_gender_male) as RobotoTextView }

    val eventsPublicBtn by lazy { view!!.findViewById(R.id.create_event_privacy_public) as RobotoTextView }

    val eventsNetworkBtn by lazy { view!!.findViewById(R.id.create_event_privacy_network) as RobotoTextView }

    val eventsPrivateBtn by lazy { view!!.findViewById(R.id.create_event_privacy_private) as RobotoTextView }

    val cancellation by lazy { view!!.findViewById(R.id.create_event_cancellation) as CreateEventRowView }

    val joining by lazy { view!!.findViewById(R.id.create_event_joining) as CreateEventRowView }

    val bands by lazy { view!!.findViewById(R.id.create_event_package_bands) as CreateEventRowView }

    val capacity by lazy { view!!.findViewById(R.id.create_event_capacity) as EditText }


    /**
     * This looks up the same toolbar_action id as vToolbarRight, so both properties reach the same
     * button.
     */
    val vToobarRight by lazy { view!!.findViewById(R.id.toolbar_action) as RobotoButton }

    /**
     * This is the shared state object from the host, and every button, row and result handler
     * below writes into it.
     */
    lateinit var privacy: ICreateEventPrivacySkill

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments the default launcher applies, and its isPersonal is true, so all four
        // optional rows end up hidden.
        val previewLauncher = args.getParcelable<PreviewLauncher>(EXTRA_PREVIEW)
                ?: PreviewLauncher()
        vToobarRight.setText(R.string.next)
        vToobarRight.visible(true)
        vToobarRight.setOnClickListener { showNextStep() }
        (baseActivity as? ActivityCallback)?.let {
            // The host must implement ActivityCallback, or privacy stays uninitialized and the
            // toolbar setup below throws when it reads isEditMode.
            privacy = it.load()
            // Inside with, the innermost receiver wins, so skill, privacy, capacity and joining
            // here are members of the state object, not this fragment's views.
            with(privacy) { showData(skill, gender, privacy, capacity, joining, cancellationFormatted, bandFormatted) }
        }
        setupToolbar(vToolbar,
                getString(if (privacy.isEditMode) R.string.edit_event else R.string.create_event)
        ) { onBackPressed() }
        // With isPersonal=false, isUpdate=true and isAvailable=false, the joining, cancellation
        // and capacity rows show and only bands is hidden.
        joining.visibility = if (previewLauncher.isPersonal) View.GONE else View.VISIBLE
        bands.visibility = if (previewLauncher.isPersonal || previewLauncher.isUpdate) View.GONE else View.VISIBLE
        cancellation.visibility = if (previewLauncher.isPersonal) View.GONE else View.VISIBLE
        capacity.visibility = if (previewLauncher.isAvailable || previewLauncher.isPersonal) View.GONE else View.VISIBLE

        // Skill codes run from 0 to 3, from everyone to advanced.
        skillEveryBtn.setOnClickListener { setSkillLevelButtons(0) }
        skillBeginnerBtn.setOnClickListener { setSkillLevelButtons(1) }
        skillIntermediateBtn.setOnClickListener { setSkillLevelButtons(2) }
        skillAdvancedBtn.setOnClickListener { setSkillLevelButtons(3) }

        // Gender codes are 0 for all, 1 for male and 2 for female, so the female button sends 2.
        genderAllBtn.setOnClickListener { setGenderButtons(0) }
        genderFemaleBtn.setOnClickListener { setGenderButtons(2) }
        genderMaleBtn.setOnClickListener { setGenderButtons(1) }

        // Visibility codes start at 1, unlike the skill and gender codes.
        eventsPublicBtn.setOnClickListener { setVisibilityButtons(1) }
        eventsNetworkBtn.setOnClickListener { setVisibilityButtons(2) }
        eventsPrivateBtn.setOnClickListener { setVisibilityButtons(3) }
        joining.setOnClickListener {
            // This opens the description editor seeded with the current joining text, and the
            // edited text returns under REQUEST_JOINING_INST.
            baseActivity.startNewActivity(CreateEventDescriptionActivity::class, REQUEST_JOINING_INST,
                    CreateEventDescriptionActivity.args(
                            CreateEventDescriptionActivity.PreviewLauncher(
                                    getString(R.string.create_event_joining_instruction),
                                    privacy.joining,
                                    getString(R.string.create_event_joining_hint)
                            )))
        }
        cancellation.setOnClickListener {
            // The picker is seeded with the current cancellation pair, with its id widened to
            // Long, and loads its choices for the launcher's providerId.
            baseActivity.startNewActivity(TextValuePickerActivity::class, REQUEST_CANCELLATION_POLICY,
                    TextValuePickerActivity.args(
                            TextValuePickerPreviewLauncher(
                                    TextValueAdapterItem(privacy.cancellation.first.toLong(), privacy.cancellation.second),
                                    LoadCancellationsDataBehaviour(previewLauncher.providerId))))
        }
        bands.setOnClickListener {
            // This works like the cancellation picker, but loads package band choices and returns
            // under REQUEST_PACKAGE_TAG.
            baseActivity.startNewActivity(TextValuePickerActivity::class, REQUEST_PACKAGE_TAG,
                    TextValuePickerActivity.args(
                            TextValuePickerPreviewLauncher(
                                    TextValueAdapterItem(privacy.band.first.toLong(), privacy.band.second),
                                    LoadPackageBangBehaviour(previewLauncher.providerId))))
        }
        vToolbarRight.setOnClickListener { showNextStep() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result is used only with RESULT_OK and non-null data, so a cancelled picker leaves the
        // state unchanged.
        when {
            REQUEST_JOINING_INST == requestCode && Activity.RESULT_OK == resultCode && null != data -> {
                // A missing EXTRA_DESCRIPTION becomes an empty string rather than null.
                privacy.joining = data.getStringExtra("EXTRA_DESCRIPTION") ?: ""
                joining.setSecondaryText(privacy.joining)
            }

            REQUEST_CANCELLATION_POLICY == requestCode && Activity.RESULT_OK == resultCode && null != data -> {
                // This throws if a successful picker result lacks EXTRA_RESULT.
                val result: TextValueAdapterItem = data.getParcelableExtra("EXTRA_RESULT")!!
                // Cancellation keeps originalText and is displayed through the object's
                // cancellationFormatted, while band keeps text and displays it as is.
                privacy.cancellation = result.id to result.originalText
                cancellation.setSecondaryText(privacy.cancellationFormatted)
            }

            REQUEST_PACKAGE_TAG == requestCode && Activity.RESULT_OK == resultCode && null != data -> {
                val result: TextValueAdapterItem = data.getParcelableExtra("EXTRA_RESULT")!!
                privacy.band = result.id to result.text
                bands.setSecondaryText(privacy.band.second)
            }
        }
    }

    /**
     * This saves the current selections to the host, then pops this fragment off the back stack.
     * Unlike showNextStep, it does not copy the capacity field into privacy first.
     */
    override fun handleActivityBackPressed(): Boolean {
        (baseActivity as? ActivityCallback)?.let { it.save(privacy) }
        fragmentManager?.popBackStack()
        return true
    }

    /**
     * This is called from onViewCreated, and each set*Buttons helper also writes its value back
     * into privacy, so painting reassigns the loaded values.
     */
    fun showData(
            skill: Int,
            gender: Int,
            privacy: Int,
            capacity: Int?,
            joining: String,
            cancellation: String,
            band: String
    ) {
        setSkillLevelButtons(skill)
        setGenderButtons(gender)
        setVisibilityButtons(privacy)
        // A null or 0 capacity shows a blank field, and showNextStep turns blank back into 0. For
        // example, "12" becomes 12, while "" or "abc" becomes 0.
        this.capacity.setText(if (capacity == null || capacity == 0) "" else capacity.toString())
        this.joining.setSecondaryText(joining)
        this.cancellation.setSecondaryText(cancellation)
        this.bands.setSecondaryText(band)
    }

    fun showNextStep() {
        // The capacity is read from the text field here, because typing in it does not update
        // privacy on its own.
        privacy.capacity = capacity.text.toString().toIntOrNull() ?: 0
        (baseActivity as? ActivityCallback)?.let {
            it.save(privacy)
            baseActivity.replaceFragmentWithAnimation(CreateEventPreviewFragment()) { addToBackStack(null) }
        }
    }

    /**
     * Each branch passes the selected button first, followed by the others. A code outside 0 to 3
     * changes no button but is still stored.
     */
    private fun setSkillLevelButtons(skill: Int) {
        when (skill) {
            0 -> ViewUtils.activateFirstDeactivateRest(skillEveryBtn, skillBeginnerBtn, skillIntermediateBtn, skillAdvancedBtn)
            1 -> ViewUtils.activateFirstDeactivateRest(skillBeginnerBtn, skillEveryBtn, skillIntermediateBtn, skillAdvancedBtn)
            2 -> ViewUtils.activateFirstDeactivateRest(skillIntermediateBtn, skillEveryBtn, skillBeginnerBtn, skillAdvancedBtn)
            3 -> ViewUtils.activateFirstDeactivateRest(skillAdvancedBtn, skillEveryBtn, skillBeginnerBtn, skillIntermediateBtn)
        }
        privacy.skill = skill
    }

    /**
     * Codes outside 0 to 2 leave the buttons as they are but are still written to privacy.gender.
     */
    private fun setGenderButtons(gender: Int) {
        when (gender) {
            0 -> ViewUtils.activateFirstDeactivateRest(genderAllBtn, genderFemaleBtn, genderMaleBtn)
            1 -> ViewUtils.activateFirstDeactivateRest(genderMaleBtn, genderAllBtn, genderFemaleBtn)
            2 -> ViewUtils.activateFirstDeactivateRest(genderFemaleBtn, genderAllBtn, genderMaleBtn)
        }
        privacy.gender = gender
    }

    /**
     * Codes outside 1 to 3, including 0, leave the buttons unchanged but are still stored in
     * privacy.privacy.
     */
    private fun setVisibilityButtons(visibility: Int) {
        when (visibility) {
            1 -> ViewUtils.activateFirstDeactivateRest(eventsPublicBtn, eventsNetworkBtn, eventsPrivateBtn)
            2 -> ViewUtils.activateFirstDeactivateRest(eventsNetworkBtn, eventsPublicBtn, eventsPrivateBtn)
            3 -> ViewUtils.activateFirstDeactivateRest(eventsPrivateBtn, eventsPublicBtn, eventsNetworkBtn)
        }
        privacy.privacy = visibility
    }

    /**
     * The host owns the state. load supplies the object this fragment edits, and save receives it
     * back on Next or back.
     */
    interface ActivityCallback {
        fun load(): ICreateEventPrivacySkill
        fun save(data: ICreateEventPrivacySkill)
    }

    /**
     * These flags decide which rows onViewCreated shows, and providerId scopes the cancellation
     * and band choices.
     */
    @Parcelize
    class PreviewLauncher(
            val isPersonal: Boolean = true,
            val isAvailable: Boolean = false,
            val isUpdate: Boolean = false,
            val providerId: Long = 0
    ) : Parcelable
}
