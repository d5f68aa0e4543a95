/*
 * Screen for editing a user's profile. It looks up its views lazily, sends clicks and keyboard
 * actions to EditProfilePresenter, and checks the name, last name and email fields before asking
 * the presenter to save. The presenter calls back through the EditProfileView methods to fill the
 * fields, show location, interest, country and photo pickers, and close the host activity with a
 * result. Back-key and Done actions move focus onto non-text containers so that the field being
 * left gets checked in onFocusChange. The lazy view properties must first be read while the
 * fragment's view exists, which is from onViewCreated on.
 */
package com.talbebex.android.ui.screens.edit_profile

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.talbebex.android.R
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.images.images.Image
import com.talbebex.android.base.images.requests.DefaultGlide
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.base.utils.EmailValidator
import com.talbebex.android.domain.data_models.CountryDataModel
import com.talbebex.android.domain.data_models.InterestDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.country.select.CountrySelectActivity
import com.talbebex.android.ui.screens.country.select.CountrySelectLauncher
import com.talbebex.android.ui.screens.interests_picker.InterestsPickerActivity
import com.talbebex.android.ui.screens.interests_picker.InterestsPickerPreviewLauncher
import com.talbebex.android.ui.screens.location_picker.PlacePickerActivity
import com.talbebex.android.ui.screens.location_picker.PlacePickerPreviewLauncher
import com.talbebex.android.ui.wigets.CircleImageView
import com.talbebex.android.ui.wigets.ExtendedEditText
import com.talbebex.android.ui.wigets.OnBackListenerEditText
import com.talbebex.android.ui.wigets.ProgressView
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import com.talbebex.android.ui.wigets.fonts.RobotoTextView

import java.io.FileNotFoundException

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class EditProfileFragment : BaseMvpFragment<EditProfilePresenter>(), EditProfileView,
    View.OnFocusChangeListener {
    /**
     * The isInitialized check lets this return null, instead of throwing
     * UninitializedPropertyAccessException, before providePresenter() or the binder has assigned
     * the lateinit field.
     */
    override val providePresenter: EditProfilePresenter?
        get() = if (this::presenter.isInitialized) presenter else null
    override val layoutId = R.layout.edit_profile_fragment_new

    /**
     * The field is written both by providePresenter() and by the presenter binder's bind().
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: EditProfilePresenter

    /**
     * Each lookup runs once, on first access, and then keeps that reference. view!! throws if the
     * first access comes while the fragment has no view.
     */
    val vProfilePhoto by lazy { view!!.findViewById<CircleImageView>(R.id.profile_picture) }
    val vName by lazy { view!!.findViewById<OnBackListenerEditText>(R.id.edit_profile_et_first_name) }
    val vLastName by lazy { view!!.findViewById<OnBackListenerEditText>(R.id.edit_profile_et_last_name) }
    val vAbout by lazy { view!!.findViewById<ExtendedEditText>(R.id.edit_profile_et_bio) }
    val vAboutUnderline by lazy { view!!.findViewById<View>(R.id.edit_profile_et_bio_underline) }
    val vEmail by lazy { view!!.findViewById<OnBackListenerEditText>(R.id.edit_profile_et_email) }
    val vWorkDescription by lazy { view!!.findViewById<RobotoTextView>(R.id.edit_profile_et_work_address) }
    val vHomeDescription by lazy { view!!.findViewById<RobotoTextView>(R.id.edit_profile_et_home_address) }
    val vBioHint by lazy { view!!.findViewById<RobotoTextView>(R.id.edit_profile_tv_bio_hint) }
    val vInterestsContainer by lazy { view!!.findViewById<LinearLayout>(R.id.edit_profile_items_container) }
    val vProBg by lazy { view!!.findViewById<ImageView>(R.id.edit_profile_fragment_pro_bg) }
    val vPro by lazy { view!!.findViewById<RobotoTextView>(R.id.edit_profile_pro) }

    val vPrivateInformationContainer by lazy { view!!.findViewById<LinearLayout>(R.id.edit_profile_fragment_private_info_container) }
    val vPrivateModuleContainer by lazy { view!!.findViewById<LinearLayout>(R.id.edit_profile_fragment_private_module_container) }
    val vEditWorkAddressBtn by lazy { view!!.findViewById<LinearLayout>(R.id.edit_profile_et_work_address_container) }
    val vEditHomeAddressBtn by lazy { view!!.findViewById<LinearLayout>(R.id.edit_profile_et_home_address_container) }
    val vEditInterestsClicked by lazy { view!!.findViewById<LinearLayout>(R.id.edit_profile_fragment_btn_add_remove_interests) }

    val vSaveBtn by lazy { view!!.findViewById<RobotoButton>(R.id.edit_profile_fragment_btn_save) }
    val vCancelBtn by lazy { view!!.findViewById<RobotoButton>(R.id.edit_profile_fragment_btn_cancel) }
    val vProgress by lazy { view!!.findViewById<ProgressView>(R.id.progress) }
    val vCountry by lazy { view!!.findViewById<RelativeLayout>(R.id.country) }
    val vCountryName by lazy { view!!.findViewById<RobotoTextView>(R.id.country_name) }

    /**
     * Shared by the name, last name, email and bio fields. On the back key, the field's focus is
     * cleared and passed to a container: the private information container for email, the private
     * module container for the others. Leaving the field this way runs the focus-loss check.
     * Because false is returned, the back event still reaches normal handling. The key action is
     * not checked, so this runs for every back-key event.
     */
    val keyListener: View.OnKeyListener =
        View.OnKeyListener { v, keyCode, event ->
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    v.clearFocus()
                    if (v.id == R.id.edit_profile_et_email) {
                        vPrivateInformationContainer.requestFocus()
                    } else vPrivateModuleContainer.requestFocus()
                }
            }
            false
        }

    /**
     * Storing the new instance in the field before returning it means the providePresenter
     * property is non-null from then on.
     */
    @ProvidePresenter
    override fun providePresenter(): EditProfilePresenter {
        presenter = EditProfilePresenter()
        return presenter
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only these three fields report to onFocusChange. The bio field gets its own focus
        // listener in initBio.
        vName.onFocusChangeListener = this
        vLastName.onFocusChangeListener = this
        vEmail.onFocusChangeListener = this

        // These views are made focusable in touch mode so that requestFocus() can take focus off a
        // text field. Otherwise the field would keep focus and never run its focus-loss check.
        vProfilePhoto.apply {
            isFocusable = true
            isFocusableInTouchMode = true
        }
        vPrivateInformationContainer.apply {
            isFocusable = true
            isFocusableInTouchMode = true
        }
        vPrivateModuleContainer.apply {
            isFocusable = true
            isFocusableInTouchMode = true
        }
        initBio()
        vEmail.setOnKeyListener(keyListener)
        vLastName.setOnKeyListener(keyListener)
        vName.setOnKeyListener(keyListener)

        // On Done, the keyboard is hidden using the photo view's window token, which belongs to
        // the same window. Focus then moves to the private information container, and true is
        // returned so the action is consumed. Any other action returns false, leaving default
        // handling in place.
        vEmail.setOnEditorActionListener(
            TextView.OnEditorActionListener { v, actionId, _ ->
                return@OnEditorActionListener when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        with(
                            requireActivity()
                                .getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                        )
                        {
                            hideSoftInputFromWindow(vProfilePhoto.windowToken, 0)
                        }
                        v.clearFocus()
                        vPrivateInformationContainer.requestFocus()
                        true
                    }
                    else -> false
                }
            }
        )

        vProfilePhoto.setOnClickListener { presenter.onChangePhotoClicked() }
        vEditWorkAddressBtn.setOnClickListener {
            presenter.onEditWorkAddressClicked()
        }
        vEditHomeAddressBtn.setOnClickListener {
            presenter.onEditHomeAddressClicked()
        }
        vEditInterestsClicked.setOnClickListener {
            presenter.onEditInterestsClicked()
        }
        vCountry.setOnClickListener {
            presenter.onCountryClicked()
        }

        // Every check runs even after an earlier one fails, so all bad fields get flagged at once.
        // For example, name "Ann", last name "" and email "" flags only the last name, and onSave
        // is not called. A blank email is accepted.
        vSaveBtn.setOnClickListener {
            val name = vName.text.toString()
            val lastName = vLastName.text.toString()
            val email = vEmail.text.toString()
            val bio = vAbout.text.toString()
            var readyToSave = true
            if (name.isEmpty()) {
                // isActivated marks a field as being in error. Nothing here clears it; only
                // onFocusChange sets it back to false.
                vName.isActivated = true
                readyToSave = false
            }
            if (lastName.isEmpty()) {
                vLastName.isActivated = true
                readyToSave = false
            }
            if (email.isNotEmpty() && !EmailValidator.isValid(email)) {
                vEmail.isActivated = true
                readyToSave = false
            }
            // Moving focus to the photo makes the field being edited lose focus, which runs its
            // onFocusChange check.
            vProfilePhoto.requestFocus()
            if (readyToSave)
                presenter.onSave(name, lastName, email, bio)
            // The keyboard is closed whether or not the save went ahead.
            closeKeyboard()
        }

        vCancelBtn.setOnClickListener {
            onBackPressed()
            closeKeyboard()
        }
    }

    /**
     * A null view is ignored. When a field loses focus, it is checked and its activated state is
     * set. When a field gains focus, its text color is reset but its activated flag is left as it
     * is.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (v == null) {
            return
        }
        if (!hasFocus) {
            // Only the three fields registered in onViewCreated send events here, so the cast is
            // applied to those fields.
            val view = v as EditText
            // Like the save check, a blank email is accepted and a non-blank one must pass EmailValidator.
            if (v.id == R.id.edit_profile_et_email) {
                val email = vEmail.text.toString()
                if (email.isNotEmpty() && !EmailValidator.isValid(email)) {
                    vEmail.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.GCUIError
                        )
                    )

                    vEmail.isActivated = true
                } else {
                    vEmail.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.GCUIForeGroundDefault
                        )
                    )
                    vEmail.isActivated = false
                }
            } else if (v.id == R.id.edit_profile_et_first_name || v.id == R.id.edit_profile_et_last_name) {
                // An empty first or last name stays flagged until the field loses focus again with
                // some text in it.
                if (view.text.toString().isEmpty()) {
                    view.isActivated = true
                } else {
                    view.isActivated = false
                }
            }
        } else {
            val view = v as EditText
            view.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.GCUIForeGroundDefault
                )
            )
        }
    }

    override fun showProgress(show: Boolean) {
        // visible() is this project's extension, applied to the progress view with the given flag.
        vProgress.visible(show)
    }

    override fun showWorkLocation(location: String) {
        vWorkDescription.text = location
    }

    override fun showHomeLocation(location: String) {
        vHomeDescription.text = location
    }

    /**
     * The "pro" label shows only for instructors, who also get the blue gradient background.
     */
    override fun showData(userProfileDataModel: UserProfileDataModel) {
        vName.setText(userProfileDataModel.firstName)
        vLastName.setText(userProfileDataModel.lastName)
        vAbout.setText(userProfileDataModel.bio)
        vEmail.setText(userProfileDataModel.emailAddress)
        vPro.visible(userProfileDataModel.isInstructor)
        if (userProfileDataModel.isInstructor) {
            vProBg.setImageResource(R.drawable.profile_gradient_blue)
        } else vProBg.setImageResource(R.drawable.profile_gradiend)
        // The empty path makes showNewPhoto skip loading from a path and show the profile's stored
        // image, or the placeholder.
        showNewPhoto("", userProfileDataModel.image)
    }

    override fun showInterests(interests: List<InterestDataModel>) {
        // Clearing the container first means calling this again replaces the list rather than
        // adding to it.
        vInterestsContainer.removeAllViews()
        val layoutInflater = LayoutInflater.from(activity)
        for (interest in interests)
            vInterestsContainer.addView(createInterests(layoutInflater, interest))
    }

    override fun updateHomeLocation(address: String) {
        vHomeDescription.text = address
    }

    override fun updateWorkLocation(address: String) {
        vWorkDescription.text = address
    }

    /**
     * An empty path is turned into a FileNotFoundException so that it takes the same fallback as
     * any FileNotFoundException raised inside the try block. The fallback draws userImage into the
     * photo view. When userImage is null, or the chain yields null, the user placeholder drawable
     * is set instead.
     */
    override fun showNewPhoto(path: String, userImage: Image?) {
        try {
            if (path.isEmpty()) throw FileNotFoundException()
            DefaultGlide.with(this)
                .load(Uri.parse(path))
                .centerCrop()
                .into(vProfilePhoto)
        } catch (e: FileNotFoundException) {
            userImage?.prepare()
                ?.into(vProfilePhoto)
                ?: vProfilePhoto.setImageResource(R.drawable.ic_user_placeholder)
        }
    }

    /**
     * This overload switches the home-address row's visibility, while the String overload sets its
     * text.
     */
    override fun showHomeLocation(show: Boolean) {
        vEditHomeAddressBtn.visible(show)
    }

    override fun showWorkLocation(show: Boolean) {
        vEditWorkAddressBtn.visible(show)
    }

    /**
     * Finishing the host activity closes the screen, and RESULT_CANCELED tells the caller that
     * nothing was saved.
     */
    override fun closeWithCancel() {
        requireActivity().run {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    /**
     * RESULT_OK tells the caller of the host activity that the profile was saved.
     */
    override fun closeWithSuccess() {
        requireActivity().run {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * The request code is passed through so the result can be matched to the interests picker. The
     * launcher gets the current interest ids and false.
     */
    override fun showInterestsPicker(ids: List<Long>, request: Int) {
        requireActivity().startNewActivity(
            InterestsPickerActivity::class,
            request,
            InterestsPickerActivity.args(InterestsPickerPreviewLauncher(ids, false))
        )
    }

    override fun showPlacePickerScreen(placePickerPreviewLauncher: PlacePickerPreviewLauncher, request: Int) {
        requireActivity().startNewActivity(
            PlacePickerActivity::class,
            request,
            PlacePickerActivity.args(placePickerPreviewLauncher)
        )
    }

    /**
     * The extra tells the action sheet whether an image is present that can be deleted.
     */
    override fun showPictureActionsSheet(request: Int, canDeleteImage: Boolean) {
        requireActivity().startNewActivity(
            PictureUIActionSheet::class, request
        ) {
            putExtra(PictureUIActionSheet.EXTRA_IS_PICTURE, canDeleteImage)
        }
    }

    /**
     * The chooser is started from the activity, so Android delivers its result to the activity's
     * onActivityResult rather than the fragment's.
     */
    override fun showGalleryScreen(createChooser: Intent, request: Int) {
        requireActivity().startActivityForResult(createChooser, request)
    }

    override fun showCameraScreen(openCameraIntent: Intent, request: Int) {
        requireActivity().startActivityForResult(openCameraIntent, request)
    }

    /**
     * A null country, or a null name, shows the "not specified" string.
     */
    override fun showCountry(country: CountryDataModel?) {
        val text = country?.name ?: requireContext().getString(R.string.edit_profile_country_not_specified)
        vCountryName.text = text
    }

    override fun showCountrySelectScreen(request: Int, launcher: CountrySelectLauncher) {
        requireActivity().startNewActivity(
            CountrySelectActivity::class, request, CountrySelectActivity.args(launcher)
        )
    }

    /**
     * The bio field's underline turns black while the field has focus and goes back to the
     * placeholder color when it loses focus.
     */
    private fun initBio() {
        vAbout.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                vAboutUnderline.setBackgroundColor(Color.BLACK)
            else
                vAboutUnderline.setBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.GCUIPlaceholder
                    )
                )
        }
        // Done is set in code so the keyboard offers it, and the listener below reacts to it.
        vAbout.imeOptions = EditorInfo.IME_ACTION_DONE
        vAbout.setOnEditorActionListener(
            TextView.OnEditorActionListener { v, actionId, _ ->
                when (actionId) {
                    // Hides the keyboard and moves focus to the bio hint text, which takes focus
                    // off the bio field. Returning true consumes the action.
                    EditorInfo.IME_ACTION_DONE -> {
                        with(
                            requireActivity()
                                .getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                        )
                        {
                            hideSoftInputFromWindow(vAbout.windowToken, 0)
                        }
                        v.clearFocus()
                        vBioHint.requestFocus()
                        return@OnEditorActionListener true
                    }
                    else -> return@OnEditorActionListener false
                }
            }
        )
        vAbout.setOnKeyListener(keyListener)
        // Places the cursor at the start of the bio text.
        vAbout.setSelection(0)
    }

    private fun createInterests(
        inflater: LayoutInflater,
        interest: InterestDataModel
    ): View {
        // Passing the container gives the item the right layout params. attachToRoot is false
        // because showInterests adds the view itself.
        val view = inflater.inflate(R.layout.edit_profile_interest_item, vInterestsContainer, false)
        // The checked marker is hidden because this list only displays the chosen interests.
        view.findViewById<View>(R.id.edit_profile_interest_item_checked_container)
            .visibility = View.GONE
        val interestsName =
            view.findViewById<TextView>(R.id.interests_fragment_tv_name)
        interestsName.text = interest.title
        val interestsLogo =
            view.findViewById<ImageView>(R.id.interests_fragment_iv_logo)
        interest.image.prepare()
            .into(interestsLogo)
        return view
    }
}
