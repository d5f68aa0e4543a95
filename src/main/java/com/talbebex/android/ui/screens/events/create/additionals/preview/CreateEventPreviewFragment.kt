/*
 * Shows a preview of an event being created or edited, using the shared event details widget, and
 * submits it to the data manager. In onViewCreated the fragment gets a CreateEventBehaviour from
 * the host activity, builds an EventDataModel from it and fills the widget; the toolbar's right
 * button then sends the generated model and any new picture path, and finishes the activity once
 * the request completes. Picking a picture is a chain: the action sheet result leads to permission
 * checks, then the camera or gallery, and onActivityResult finally writes the picture into the
 * behaviour's image and redraws the photo. The behaviour must be loaded before anything else,
 * since every later step reads it.
 */
package com.talbebex.android.ui.screens.events.create.additionals.preview

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat

import com.talbebex.android.R
import com.talbebex.android.injector
import com.talbebex.android.base.ext.bindToComposite
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.images.EventImage
import com.talbebex.android.base.mvp.BaseFragment
import com.talbebex.android.base.mvp.ExceptionHandlerImpl
import com.talbebex.android.base.rx.CompositeDisposableImpl
import com.talbebex.android.base.utils.CameraUtils
import com.talbebex.android.base.utils.PermissionsUtils
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.ui.screens.edit_profile.PictureUIActionSheet
import com.talbebex.android.ui.screens.events.details.EventDetailsWidgetView
import com.talbebex.android.ui.screens.gym.ProviderProfileActivity
import com.talbebex.android.ui.screens.gym.ProviderProfilePreviewLauncher
import com.talbebex.android.ui.screens.map.SimpleMapActivity
import com.talbebex.android.ui.screens.profile.UserProfileActivity
import com.talbebex.android.ui.screens.profile.UserProfilePreviewLauncher
import com.talbebex.android.ui.wigets.ProgressView
import com.talbebex.android.ui.wigets.fonts.RobotoButton

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class CreateEventPreviewFragment : BaseFragment() {

    override val layoutId = R.layout.event_details_fragment

    /**
     * Holds the profile subscriptions; the widget is handed a lambda that reads this field, so
     * after onStop swaps in a new container the widget sees the new one.
     */
    private var compositeDisposable = CompositeDisposableImpl()

    /**
     * Kept apart from compositeDisposable so a running create or update request is not cancelled
     * by onStop; only onDestroy disposes it.
     */
    private var createEventDisposable: Disposable? = null

    /**
     * Empty until startCameraScreen obtains a file path from CameraUtils.
     */
    private var pendingCameraPicturePath = ""

    /**
     * Each view is looked up on first access, which must come after the fragment's view exists,
     * and is cached from then on.
     */
    val eventDetailsView: EventDetailsWidgetView by lazy {
        view!!.findViewById<EventDetailsWidgetView>(R.id.event_details_fragment_root)
    }

    val vToolbar: Toolbar by lazy {
        view!!.findViewById<Toolbar>(R.id.toolbar)
    }
    val vToolbarLeft: RobotoButton by lazy {
        view!!.findViewById<RobotoButton>(R.id.toolbar_action_left)
    }
    val vToolbarRight: RobotoButton by lazy {
        view!!.findViewById<RobotoButton>(R.id.toolbar_action_right)
    }
    val vToolbarBack: ImageView by lazy {
        view!!.findViewById<ImageView>(R.id.toolbar_back)
    }
    val vProgress: ProgressView by lazy {
        view!!.findViewById<ProgressView>(R.id.progress)
    }

    /**
     * Set in onViewCreated; the submit handler and getEventPhoto read its id.
     */
    lateinit var eventDetails: EventDataModel
    /**
     * Assigned only when the host activity implements ActivityCallback.
     */
    lateinit var createEventPreviewBehaviour: CreateEventBehaviour

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the activity does not implement ActivityCallback, the property stays unset and the
        // read just below throws UninitializedPropertyAccessException.
        if (activity is ActivityCallback) {
            createEventPreviewBehaviour = (activity as ActivityCallback?)!!.load()
        }

        setupToolbar(vToolbar,
                getString(if (createEventPreviewBehaviour.isEditMode) {
                    R.string.edit_event
                } else {
                    R.string.create_event
                }), onNavigationClickListener = {
            onBackPressed()
        })

        vToolbarLeft.visible(false)
        vToolbarBack.visible(true)

        vToolbarRight.setOnClickListener {
            vProgress.visible(true)
            // Edit mode passes eventDetails.id so the existing event is targeted; create mode
            // skips the id by naming imagePath. In both cases the path is empty when no new
            // picture was chosen.
            createEventDisposable = if (createEventPreviewBehaviour.isEditMode) {
                injector.dataManager.createEvent(createEventPreviewBehaviour.generateCreateEventModel(),
                        eventDetails.id, createEventPreviewBehaviour.image.newPicturePath)
            } else {
                injector.dataManager.createEvent(createEventPreviewBehaviour.generateCreateEventModel(),
                        imagePath = createEventPreviewBehaviour.image.newPicturePath)
            }
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete {
                        requireActivity().finish()
                    }
                    .doFinally {
                        vProgress.visible(false)
                    }
                    .subscribe({}, { th->
                        ExceptionHandlerImpl().handle(requireActivity(), th, this@CreateEventPreviewFragment)
                    })
        }

        vToolbarRight.text = getString(if (createEventPreviewBehaviour.isEditMode) {
            R.string.update
        } else {
            R.string.create
        })

        // Built before the widget is filled and before any handler that reads eventDetails.id is
        // attached.
        eventDetails = createEventPreviewBehaviour.generateEventDataModelBasedOnStoredData()

        eventDetailsView.prepareBinder({ compositeDisposable })

        // Sets the widget up for create mode: the privacy button, event menu, packages and
        // alternative events (count 0, empty list) are hidden, and the add-photo control is shown.
        eventDetailsView.showPrivacySettingButton(false)
        eventDetailsView.showEvent(eventDetails, isCreateEventMode = true)
        eventDetailsView.showAddPhoto(true)
        eventDetailsView.showEventMenu(false)
        eventDetailsView.showAvailablePackage(false)
        eventDetailsView.showAlternativeEvents(0, listOf())

        // Each provider emission is rendered; the empty error handler drops failures, and binding
        // to the composite ties the subscription to onStop.
        eventDetails.providerProfile.doOnNext {
            eventDetailsView.showProviderDetails(it.ifNull, { Observable.just(0) })
        }.subscribe({}, {})
                .bindToComposite(compositeDisposable)

        eventDetails.hostProfile.doOnNext {
            eventDetailsView.showHostDetails(it.ifNull, { Observable.just(0) })
        }.subscribe({}, {})
                .bindToComposite(compositeDisposable)

        // Opens the provider profile in preview mode using only the clicked provider's id.
        eventDetailsView.onGymClicked = {
            startNewActivity(activity, ProviderProfileActivity::class,
                    ProviderProfileActivity.args(ProviderProfilePreviewLauncher(it.id)))
        }

        // Clicks on locations that are not geo are ignored; latitude and longitude are read with
        // !!, so they must be non-null whenever isGeo is true.
        eventDetailsView.onMapClicked = { loc, title ->
            if (loc.isGeo) {
                startNewActivity(activity, SimpleMapActivity::class,
                        SimpleMapActivity.args(SimpleMapActivity.PreviewLauncher(title, loc.latitude!!, loc.longitude!!)))
            }
        }

        eventDetailsView.onHostProfileClicked = {
            startNewActivity(activity, UserProfileActivity::class, UserProfileActivity.args(UserProfilePreviewLauncher(it.id, it.firstName)))
        }

        // The sheet offers deletion only when an existing or a newly picked picture is present
        eventDetailsView.onAddPhoto = {
            showPictureActionsSheet(REQUEST_PICTURE_ACTION, createEventPreviewBehaviour.image.oldPictureId.isNotEmpty()
                    || createEventPreviewBehaviour.image.newPicturePath.isNotEmpty())
        }

    }

    /**
     * Disposes the profile subscriptions and replaces the container, so anything bound later goes
     * into a live one.
     */
    override fun onStop() {
        super.onStop()
        compositeDisposable.dispose()
        compositeDisposable = CompositeDisposableImpl()
    }

    override fun onDestroy() {
        createEventDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * Pops this fragment off the back stack and returns true to mark the back press as handled.
     */
    override fun handleActivityBackPressed(): Boolean {
        fragmentManager?.popBackStack()
        return true
    }

    /**
     * The result comes back to onActivityResult under the given request code, with one of the
     * sheet's RESULT_ constants as the result code.
     */
    fun showPictureActionsSheet(request: Int, canDeleteImage: Boolean) {
        startNewActivity(activity, PictureUIActionSheet::class, request, {
            putExtra(PictureUIActionSheet.EXTRA_IS_PICTURE, canDeleteImage)
        })
    }

    /**
     * Started through the activity, so the result is delivered to the activity's onActivityResult.
     */
    fun showGalleryScreen(createChooser: Intent, request: Int) {
        requireActivity().startActivityForResult(createChooser, request)
    }

    fun showCameraScreen(openCameraIntent: Intent, request: Int) {
        requireActivity().startActivityForResult(openCameraIntent, request)
    }

    /**
     * When CameraUtils returns null, nothing happens: no camera and no message.
     */
    private fun startCameraScreen() {
        val intentAndFile = CameraUtils.createOpenCameraIntentAndFile(requireActivity())
        if (intentAndFile != null) {
            val intent = intentAndFile.first
            // The path is kept aside before the camera starts; the RESULT_OK branch for
            // REQUEST_PHOTO_CAMERA takes it over as the new picture and shows it.
            pendingCameraPicturePath = intentAndFile.second
            showCameraScreen(intent, REQUEST_PHOTO_CAMERA)
        }
    }

    /**
     * Handles the answers to the popups raised in onActivityResult, then resumes the camera or
     * gallery flow once the needed permissions are granted.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_PHOTO_CAMERA) {
            // The camera flow needs camera and both storage permissions. When not all are granted,
            // the popup appears only for a permission that is denied and whose rationale is no
            // longer offered; otherwise nothing happens and the user must tap again.
            if (PermissionsUtils.isGranted(activity, Manifest.permission.CAMERA) &&
                    PermissionsUtils.isGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                startCameraScreen()
            } else {
                if (!PermissionsUtils.isGranted(activity, Manifest.permission.CAMERA) &&
                        !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.CAMERA)) {
                    showPermissionDisabledPopup()
                } else {
                    // && binds tighter than ||, so each storage permission's
                    // denied-and-no-rationale pair is tested on its own. Example: WRITE denied
                    // with rationale false shows the popup even when READ is granted.
                    if (!PermissionsUtils.isGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                            !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                            !PermissionsUtils.isGranted(activity, Manifest.permission.READ_EXTERNAL_STORAGE) && !ActivityCompat
                            .shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        showPermissionDisabledPopup()
                    }
                }
            }
        } else if (requestCode == REQUEST_PHOTO_GALLERY) {
            // The gallery only needs the two storage permissions.
            if (PermissionsUtils.isGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                val galleryIntent = Intent.createChooser(CameraUtils.createOpenGalleryIntent(),
                        "Select Picture")
                showGalleryScreen(galleryIntent, REQUEST_PHOTO_GALLERY)
            } else {
                // Unlike the camera branch, the granted state is not checked here, so a false
                // rationale for either permission alone shows the popup.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        || !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    showPermissionDisabledPopup()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from the action sheet are told apart by result code, not by the standard
        // RESULT_OK.
        if (requestCode == REQUEST_PICTURE_ACTION) {
            if (resultCode == PictureUIActionSheet.RESULT_TAKE_PHOTO) {
                if (!PermissionsUtils.isGranted(activity, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    // Uses REQUEST_PHOTO_CAMERA so the user's answer reaches the camera branch of
                    // onRequestPermissionsResult, which starts the camera once everything is
                    // granted.
                    PermissionsUtils.showRequestPopup(activity, REQUEST_PHOTO_CAMERA, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                    return
                }

                if (!PermissionsUtils.isGranted(activity, Manifest.permission.CAMERA)) {
                    PermissionsUtils.showRequestPopup(activity, REQUEST_PHOTO_CAMERA, Manifest.permission.CAMERA)
                    return
                }

                if (!PermissionsUtils.isGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    PermissionsUtils.showRequestPopup(activity, REQUEST_PHOTO_CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    return
                }

                if (!PermissionsUtils.isGranted(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    PermissionsUtils.showRequestPopup(activity, REQUEST_PHOTO_CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                    return
                }

                startCameraScreen()
            } else if (resultCode == PictureUIActionSheet.RESULT_CHOOSE_PHOTO) {
                if (!PermissionsUtils.isGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    // Uses REQUEST_PHOTO_GALLERY so a grant reopens the gallery chooser in
                    // onRequestPermissionsResult.
                    PermissionsUtils.showRequestPopup(activity, REQUEST_PHOTO_GALLERY, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                    return
                }

                val galleryIntent = Intent.createChooser(CameraUtils.createOpenGalleryIntent(),
                        "Select Picture")
                showGalleryScreen(galleryIntent, REQUEST_PHOTO_GALLERY)
            } else if (resultCode == PictureUIActionSheet.RESULT_REMOVE_PHOTO) {
                // One removal clears one picture, the new one first. Example: with an old id and a
                // new path both set, the first removal drops the path and the old picture shows
                // again; a second removal clears the id.
                if (createEventPreviewBehaviour.image.newPicturePath != "") {
                    createEventPreviewBehaviour.image.newPicturePath = ""
                } else if (createEventPreviewBehaviour.image.oldPictureId != "") {
                    createEventPreviewBehaviour.image.oldPictureId = ""
                }

                // An empty path makes the widget fall back to the EventImage built from whatever
                // oldPictureId is left.
                eventDetailsView.showNewPhoto("", getEventPhoto())
            }
        } else if (requestCode == REQUEST_PHOTO_CAMERA && resultCode == Activity.RESULT_OK) {
            // Takes over the path noted before the camera started.
            createEventPreviewBehaviour.image.newPicturePath = pendingCameraPicturePath
            eventDetailsView.showNewPhoto(createEventPreviewBehaviour.image.newPicturePath, getEventPhoto())
        } else if (requestCode == REQUEST_PHOTO_GALLERY && resultCode == Activity.RESULT_OK && data != null) {
            val uri = data.data
            // The gallery URI is stored as a string path only if CameraUtils accepts it as an
            // image; otherwise a toast is shown and the picture is unchanged.
            if (CameraUtils.checkUriLinkingToImage(requireActivity(), uri)) {
                createEventPreviewBehaviour.image.newPicturePath = uri!!.toString()
                eventDetailsView.showNewPhoto(createEventPreviewBehaviour.image.newPicturePath, getEventPhoto())
            } else {
                Toast.makeText(activity, getString(R.string.profile_edit_wrong_picture), Toast.LENGTH_LONG)
                        .show()
            }
        }
    }

    /**
     * Gives the widget the stored picture of the event (event id, old picture id, category id) as
     * the fallback image after each picture change.
     */
    private fun getEventPhoto(): EventImage {
        return EventImage(eventDetails.id, createEventPreviewBehaviour.image.oldPictureId, eventDetails.categoryId)
    }

    /**
     * Implemented by the host activity, which supplies and stores the CreateEventBehaviour shared
     * with this fragment.
     */
    interface ActivityCallback {
        fun load(): CreateEventBehaviour

        fun save(createEventPreviewBehaviour: CreateEventBehaviour)
    }

    companion object {
        /**
         * The codes are distinct so both result callbacks can tell the flows apart; codes 2 and 3
         * serve both as permission request codes and as activity request codes.
         */
        const val REQUEST_PICTURE_ACTION = 1
        const val REQUEST_PHOTO_CAMERA = 2
        const val REQUEST_PHOTO_GALLERY = 3
    }

}
