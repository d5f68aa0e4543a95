/*
 * Drives the edit-profile screen: the init block loads the profile, country, home and work places,
 * and interests, and pushes each to the view. Click handlers open pickers and sheets, each tagged
 * with a request code from the companion. onActivityResult and onPermissionActivityResult route
 * the answers back by those codes. Pending edits (photo path, removal flag, places, interests,
 * country code) are kept in presenter fields until onSave sends them in one
 * UpdateUserProfileModel. The photo flow relies on call order: startCameraScreen swaps
 * newPhotoPath before the camera opens, and a cancelled capture restores it.
 */
package com.talbebex.android.ui.screens.edit_profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.core.app.ActivityCompat

import com.talbebex.android.R
import com.talbebex.android.base.callbacks.firstOptional
import com.talbebex.android.base.images.images.Image
import com.talbebex.android.base.mvp.BaseActivity
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.base.types.FeatureFlag
import com.talbebex.android.base.utils.CameraUtils
import com.talbebex.android.base.utils.PermissionsUtils
import com.talbebex.android.domain.data_models.InterestDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.domain.models.user.UpdateUserProfileModel
import com.talbebex.android.ui.screens.country.select.CountrySelectLauncher
import com.talbebex.android.ui.screens.interests_picker.PickedInterestsResult
import com.talbebex.android.ui.screens.location_picker.PickedPlaceResult
import com.talbebex.android.ui.screens.location_picker.PlacePickerPreviewLauncher

import moxy.InjectViewState

@InjectViewState
class EditProfilePresenter : BasePresenter<EditProfileView>() {

    /**
     * One code space shared by activity results and permission requests; REQUEST_PICTURE_ACTION
     * tags both the photo action sheet and the camera/storage permission request, so each handler
     * must branch on it.
     */
    companion object {
        const val REQUEST_PICTURE_ACTION = 1
        const val REQUEST_PICTURE_CAPTURE = 2
        const val REQUEST_PICTURE_GALLERY = 3
        const val REQUEST_LOCATION_HOME = 4
        const val REQUEST_LOCATION_WORK = 5
        const val REQUEST_EDIT_INTERESTS = 6
        const val REQUEST_COUNTRY = 7
    }

    /**
     * Holds either the camera file path from CameraUtils or a gallery URI string; null means no
     * pending new photo.
     */
    private var newPhotoPath: String? = null
    /**
     * Value of newPhotoPath just before the camera opened, restored if the capture is cancelled.
     */
    private var photoPathBeforeCapture: String? = null
    private var newWorkAddress: PickedPlaceResult? = null
    private var newHomeAddress: PickedPlaceResult? = null
    /**
     * Currently selected interests; their ids are what onSave sends and what the interests picker
     * is pre-checked with.
     */
    var interests: List<InterestDataModel>? = null
    var fullUserProfileModel: UserProfileDataModel? = null
    /**
     * Becomes true only in the remove-photo branch when no new photo is pending, and nothing in
     * this class sets it back to false.
     */
    private var deleteOldUserImage: Boolean = false
    /**
     * Starts as the loaded profile's country and is replaced by the picked one; this value, not
     * the profile's, goes into onSave.
     */
    var countryCode: String? = null

    init {
        // Starts with the loader hidden; only a save that changes the photo turns it on.
        viewState.showProgress(false)

        // Load available countries list
        dataManager.requestCountries()
            .bindSubscribe()

        // Load user profile data
        dataManager.observeUserProfile(dataManager.getCurrentLoginUserId())
            .firstOptional()
            .doOnSuccess { userProfile ->
                fullUserProfileModel = userProfile.ifNull
                // Seeds the pending country from the profile so saving without touching the
                // country keeps it.
                countryCode = fullUserProfileModel?.countryCode
                fullUserProfileModel?.let { profile ->
                    viewState.showData(profile)

                    // Show chosen country
                    userProfile.doIfPresent { data ->
                        dataManager.observeCountry(data.countryCode)
                            .doOnNext { countryOptional ->
                                viewState.showCountry(countryOptional.ifNull)
                            }
                            .bindSubscribe()
                    }
                }
            }
            .bindSubscribe()

        // Load work place data
        dataManager.observeLocation(dataManager.getCurrentLoginUserId(), 3)
            .first(emptyList())
            .map { it.firstOptional() }
            .doOnSuccess { location ->
                newWorkAddress = if (location.ifNull != null) {
                    // The same description fills both primary and secondary text; latitude and
                    // longitude are force-unwrapped, so a geo location must carry both.
                    PickedPlaceResult(
                        placeSecondary = location.ifNull!!.description,
                        placePrimary = location.ifNull!!.description,
                        location = if (location.ifNull!!.isGeo) {
                            PickedPlaceResult.Location(
                                latitude = location.ifNull!!.latitude!!,
                                longitude = location.ifNull!!.longitude!!
                            )
                        } else null
                    )
                } else null
                // An empty string is shown when no work place is stored.
                viewState.showWorkLocation(newWorkAddress?.placePrimary ?: "")
            }
            .bindSubscribe()

        // Load home place data
        dataManager.observeLocation(dataManager.getCurrentLoginUserId(), 2)
            .first(emptyList())
            .map { it.firstOptional() }
            .doOnSuccess { location ->
                newHomeAddress = if (location.ifNull != null) {
                    PickedPlaceResult(
                        placeSecondary = location.ifNull!!.description,
                        placePrimary = location.ifNull!!.description,
                        location = if (location.ifNull!!.isGeo) {
                            PickedPlaceResult.Location(
                                latitude = location.ifNull!!.latitude!!,
                                longitude = location.ifNull!!.longitude!!
                            )
                        } else null
                    )
                } else null
                // An empty string is shown when no home place is stored.
                viewState.showHomeLocation(newHomeAddress?.placePrimary ?: "")
            }
            .bindSubscribe()

        // Load interests data
        dataManager.observableInterests()
            .first(emptyList())
            .doOnSuccess { interest ->
                interests = interest
                // The loaded interests become the initial selection that onSave will send.
                viewState.showInterests(interest)
            }
            .bindSubscribe()

        // Hide home and work locations while the privacy flag is enabled
        dataManager.observeFeatureFlagEnabled(FeatureFlag.PRIVACY_REMOVE_SEARCH_LOCATIONS)
            .doOnNext { shouldHideHomeWorkLocations ->
                viewState.showHomeLocation(!shouldHideHomeWorkLocations)
                // Boolean overloads toggle visibility, unlike the string overloads above; each
                // emitted flag value re-applies it, so the rows hide while the flag is on.
                viewState.showWorkLocation(!shouldHideHomeWorkLocations)
            }
            .bindSubscribe()
    }

    /**
     * Tells the sheet whether a remove option makes sense: the profile has a non-empty imageId or
     * a new photo is pending.
     */
    fun onChangePhotoClicked() {
        val hasImage =
            !fullUserProfileModel?.imageId.isNullOrEmpty() || newPhotoPath != null
        viewState.showPictureActionsSheet(
            REQUEST_PICTURE_ACTION,
            hasImage
        )
    }

    /**
     * Pre-fills the picker with the pending work place text, not necessarily the saved one.
     */
    fun onEditWorkAddressClicked() {
        viewState.showPlacePickerScreen(
            PlacePickerPreviewLauncher(
                location = newWorkAddress?.placePrimary ?: "",
                toolbarTitle = application.getString(R.string.location_work),
                searchTextHint = application.getString(R.string.edit_profile_work)

            ), REQUEST_LOCATION_WORK
        )
    }

    /**
     * Result comes back under REQUEST_LOCATION_HOME and replaces newHomeAddress.
     */
    fun onEditHomeAddressClicked() {
        viewState.showPlacePickerScreen(
            PlacePickerPreviewLauncher(
                location = newHomeAddress?.placePrimary ?: "",
                toolbarTitle = application.getString(R.string.location_home),
                searchTextHint = application.getString(R.string.edit_profile_home)
            ), REQUEST_LOCATION_HOME
        )
    }

    fun onEditInterestsClicked() {
        // With no interests loaded yet, the picker opens with nothing pre-checked.
        val interestsIds = interests?.map { it.id } ?: emptyList()
        viewState.showInterestsPicker(interestsIds, REQUEST_EDIT_INTERESTS)
    }

    fun onCountryClicked() {
        // Pre-selects the profile's stored country, not a country picked earlier in this session.
        viewState.showCountrySelectScreen(REQUEST_COUNTRY, CountrySelectLauncher(
            fullUserProfileModel?.countryCode
        ))
    }

    fun onSave(firstName: String, lastName: String, email: String, bio: String) {
        // checkInternetConnections returning false stops the save before anything is sent.
        if (!checkInternetConnections()) return

        // Only a photo change (new path or removal) makes the screen wait for the upload; for
        // example, newPhotoPath null and deleteOldUserImage false gives false, so the screen
        // closes at once.
        val shouldShowLoader = (newPhotoPath?.isNotEmpty() ?: false) || deleteOldUserImage
        if (shouldShowLoader) {
            viewState.showProgress(true)
        }

        dataManager.updateUserProfileInformation(
            UpdateUserProfileModel(
                firstName = firstName.trim(),
                lastName = lastName.trim(),
                email = email.trim(),
                bio = bio.trim(),
                interests = interests?.map { it.id } ?: emptyList(),
                newHomeAddress = newHomeAddress,
                newWorkAddress = newWorkAddress,
                newPhotoPath = newPhotoPath,
                deleteOldUserImage = deleteOldUserImage,
                countryCode = countryCode
            )
        ).doOnComplete {
            // Closes here only in the waiting case; otherwise the screen was already closed below.
            if (shouldShowLoader) {
                viewState.closeWithSuccess()
            }
        }.doOnError {
            // Hides the loader so the user can retry after the error is handled.
            viewState.showProgress(false)
        }
            .subscribe({ }, { eror -> handleError(eror) })

        // Text-only edits close without waiting; the request keeps running and any error still
        // goes to handleError.
        if (!shouldShowLoader) {
            viewState.closeWithSuccess()
        }
    }

    override fun onPermissionActivityResult(
        activity: BaseActivity,
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Reached after the permission popup shown from onActivityResult answers; the request code
        // says which action to resume.
        super.onPermissionActivityResult(activity, requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_PICTURE_ACTION -> {
                // The camera starts once camera and write-storage permissions are granted.
                if (PermissionsUtils.isGranted(
                        application, Manifest.permission.CAMERA
                    ) && PermissionsUtils.isGranted(application, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                ) {
                    startCameraScreen()
                } else {
                    // Checks run in order and return after the first popup, so at most one popup
                    // appears; a popup appears only for a denied permission whose rationale
                    // Android would not show.
                    if (!PermissionsUtils.isGranted(application, Manifest.permission.CAMERA) &&
                        !ActivityCompat.shouldShowRequestPermissionRationale(
                            activity,
                            Manifest.permission.CAMERA
                        )
                    ) {
                        showPermissionDisabledPopup()
                        return
                    }
                    if (!PermissionsUtils.isGranted(application, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                        !ActivityCompat.shouldShowRequestPermissionRationale(
                            activity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) {
                        showPermissionDisabledPopup()
                        return
                    }
                    // Last check in the chain, so no return is needed after the popup.
                    if (!PermissionsUtils.isGranted(application, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                        !ActivityCompat.shouldShowRequestPermissionRationale(
                            activity,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    ) {
                        showPermissionDisabledPopup()
                    }
                }
            }

            REQUEST_PICTURE_GALLERY -> {
                // Opens the gallery only when PermissionsUtils.isGranted accepts both storage
                // permissions.
                if (PermissionsUtils.isGranted(
                        application, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                ) {
                    val intent = CameraUtils.createOpenGalleryIntent()
                    viewState.showGalleryScreen(
                        Intent.createChooser(intent, "Select Picture"),
                        REQUEST_PICTURE_GALLERY
                    )
                } else {
                    // Unlike the camera branch, granted status is not checked per permission here;
                    // only the rationale flags decide the popup.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            activity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) {
                        showPermissionDisabledPopup()
                        return
                    }
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            activity,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    ) {
                        showPermissionDisabledPopup()
                    }
                }
            }

            else -> {
                // nothing to do here
            }
        }
    }

    /**
     * Each request code maps to one flow; for REQUEST_PICTURE_ACTION the resultCode is the action
     * sheet's choice rather than an OK/cancel code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            REQUEST_PICTURE_ACTION -> {
                if (resultCode == PictureUIActionSheet.RESULT_TAKE_PHOTO) {
                    // Picks which permissions to request; e.g. camera granted but write storage
                    // missing falls through to the write-only request; the answer returns to
                    // onPermissionActivityResult under REQUEST_PICTURE_ACTION.
                    if (!PermissionsUtils.isGranted(
                            application, Manifest.permission.CAMERA
                        )
                        && !PermissionsUtils.isGranted(
                            application,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    ) {
                        viewState.showPermissionsPopup(
                            REQUEST_PICTURE_ACTION,
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )

                    } else if (!PermissionsUtils.isGranted(
                            application,
                            Manifest.permission.CAMERA
                        )
                    ) {
                        viewState.showPermissionsPopup(
                            REQUEST_PICTURE_ACTION,
                            Manifest.permission.CAMERA
                        )

                    } else if (!PermissionsUtils.isGranted(
                            application,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) {
                        viewState.showPermissionsPopup(
                            REQUEST_PICTURE_ACTION,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )

                    } else if (!PermissionsUtils.isGranted(
                            application,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    ) {
                        viewState.showPermissionsPopup(
                            REQUEST_PICTURE_ACTION,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )

                    } else {
                        // All three permissions are already granted, so the camera opens without a
                        // popup.
                        startCameraScreen()
                    }
                } else if (resultCode == PictureUIActionSheet.RESULT_CHOOSE_PHOTO) {
                    // No permission check happens on this path before the gallery chooser opens.
                    val intent = CameraUtils.createOpenGalleryIntent()
                    viewState.showGalleryScreen(
                        Intent.createChooser(intent, "Select Picture"),
                        REQUEST_PICTURE_GALLERY
                    )
                } else if (resultCode == PictureUIActionSheet.RESULT_REMOVE_PHOTO) {
                    // The old image stays shown when only a pending new photo is discarded, unless
                    // it was already marked for removal.
                    var image: Image? = if (deleteOldUserImage) null else fullUserProfileModel?.image

                    if (newPhotoPath != null) {
                        // Only new photo was taken, so just remove it
                        newPhotoPath = null

                    } else {
                        // Old photo should be erased
                        deleteOldUserImage = true
                        image = null
                    }

                    // Empty path tells the view there is no new photo; image decides what is shown
                    // instead.
                    viewState.showNewPhoto("", image)
                }
            }

            REQUEST_PICTURE_CAPTURE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // newPhotoPath was set in startCameraScreen before launch; nothing is shown
                    // until the profile has loaded.
                    if (newPhotoPath != null && fullUserProfileModel != null) {
                        viewState.showNewPhoto(newPhotoPath!!, fullUserProfileModel!!.image)
                    }
                } else {
                    // Undoes the swap made in startCameraScreen, so a cancelled capture brings
                    // back any previously pending photo or null.
                    newPhotoPath = photoPathBeforeCapture
                }
            }

            REQUEST_PICTURE_GALLERY -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val selectedUri: Uri? = data.data
                    // The URI is kept only when CameraUtils confirms it points to an image;
                    // otherwise the pending photo stays unchanged and a toast explains why.
                    if (CameraUtils.checkUriLinkingToImage(application, selectedUri)) {
                        newPhotoPath = selectedUri!!.toString()
                        if (newPhotoPath != null && fullUserProfileModel != null) {
                            viewState.showNewPhoto(newPhotoPath!!, fullUserProfileModel!!.image)
                        }
                    } else {
                        viewState.showToast(
                            application.getString(R.string.profile_edit_wrong_picture)
                        )
                    }
                }
            }

            // Both place pickers share the extra key and parsing; the inner when routes the result
            // to the matching field and view row.
            REQUEST_LOCATION_WORK, REQUEST_LOCATION_HOME -> {
                data?.let {
                    if (resultCode == Activity.RESULT_OK && data != null) {

                        // Force-unwrapped, so an OK result from the picker must carry EXTRA_PLACE.
                        val pickedPlaceResult =
                            data.getParcelableExtra<PickedPlaceResult>("EXTRA_PLACE")!!

                        when (requestCode) {
                            REQUEST_LOCATION_WORK -> {
                                newWorkAddress = pickedPlaceResult
                                viewState.updateWorkLocation(pickedPlaceResult.placePrimary)
                            }
                            REQUEST_LOCATION_HOME -> {
                                newHomeAddress = pickedPlaceResult
                                viewState.updateHomeLocation(pickedPlaceResult.placePrimary)
                            }
                        }
                    }
                }

            }

            REQUEST_EDIT_INTERESTS -> {
                // Data was changed, so reload interests details
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // A missing extra yields an empty id list, which clears every selected
                    // interest.
                    val result = data.getParcelableExtra<PickedInterestsResult>("EXTRA_INTERESTS")
                    val newInterestIds = result?.interests ?: emptyList()

                    dataManager.observableInterests()
                        .first(emptyList())
                        .doOnSuccess { interests ->
                            this.interests = interests.filter {
                                newInterestIds.contains(it.id)
                            }
                            viewState.showInterests(this.interests!!)
                        }
                        .bindSubscribe()
                }
            }

            REQUEST_COUNTRY -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Force-unwrapped, so an OK result must carry EXTRA_COUNTRY_CODE.
                    val pickedCountryCode = data.getStringExtra("EXTRA_COUNTRY_CODE")!!
                    this.countryCode = pickedCountryCode
                    dataManager.observeCountry(pickedCountryCode)
                        .doOnNext { countryOptional -> viewState.showCountry(countryOptional.ifNull) }
                        .bindSubscribe()
                }
            }
        }
    }

    /**
     * Must run before showCameraScreen, since REQUEST_PICTURE_CAPTURE reads newPhotoPath and
     * restores photoPathBeforeCapture on cancel.
     */
    private fun startCameraScreen() {
        CameraUtils.createOpenCameraIntentAndFile(application).let { pair ->
            if (pair != null) {
                // pair.first is the camera intent and pair.second the file path the photo is
                // written to.
                val cameraIntent = pair.first
                photoPathBeforeCapture = newPhotoPath
                newPhotoPath = pair.second
                viewState.showCameraScreen(cameraIntent, REQUEST_PICTURE_CAPTURE)

            } else {
                // A null pair leaves newPhotoPath and photoPathBeforeCapture untouched and only
                // shows a toast.
                viewState.showToast(
                    application.getString(R.string.profile_edit_picture_taking_failed)
                )
            }
        }
    }

}
