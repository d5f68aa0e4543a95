/*
 * Shows a full-screen dialog for creating or editing a sub-profile, with its layout bound to a
 * SubProfileEditDialogViewModel built from the "userId" and "subProfileId" arguments. Tapping the
 * picture opens an action sheet. Its result either clears the image, or requests permissions and
 * then opens the camera or the gallery. A picked picture is written into viewModel.imageControl,
 * which the fragment observes to redraw the picker. Save is handed to the view model, and the
 * dialog dismisses itself when closeEvent delivers content.
 */
package com.talbebex.android.ui.screens.sub_profiles.edit

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.talbebex.android.R
import com.talbebex.android.base.images.LocalImage
import com.talbebex.android.base.utils.CameraUtils
import com.talbebex.android.databinding.SubProfileEditDialogFragmentBinding
import com.talbebex.android.ui.screens.edit_profile.PictureUIActionSheet

class SubProfileEditDialogFragment: DialogFragment() {
    val viewModel: SubProfileEditDialogViewModel by viewModels {
        // If the arguments bundle is absent, both ids fall back to 0L before reaching the factory.
        val userId = arguments?.getLong("userId") ?: 0L
        val subProfileId = arguments?.getLong("subProfileId") ?: 0L
        SubProfileEditDialogViewModel.Factory(userId, subProfileId, requireActivity().application)
    }
    private lateinit var binding: SubProfileEditDialogFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog_FullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.sub_profile_edit_dialog_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setting the lifecycle owner lets LiveData used in the layout's binding expressions
        // refresh while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.topAppBar.setNavigationOnClickListener {
            dismiss()
        }
        binding.topAppBar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.save -> {
                    // Returning true marks the save click as consumed; any other item returns
                    // false and is left unhandled.
                    viewModel.save(); true
                }
                else -> false
            }
        }

        binding.picturePicker.setOnClickListener {
            // The view model's canRemoveImage flag is passed as the action sheet contract's input.
            pictureActionsLauncher.launch(viewModel.canRemoveImage)
        }



        // Only when not in edit mode does the dialog focus the first-name field and show the
        // keyboard.
        if (!viewModel.editMode) {
            binding.firstNameField.requestFocus()
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }

        viewModel.imageControl.value.observe(viewLifecycleOwner) {
            // The placeholder is shown when the image is null, and also whenever prepare() or
            // into(...) yields null.
            it?.prepare()?.into(binding.picturePicker) ?: binding.picturePicker.setImageResource(R.drawable.ic_user_placeholder)
        }

        viewModel.closeEvent.observe(viewLifecycleOwner) {
            // The dialog is dismissed only when getContentIfNotHandled returns non-null content.
            if (it.getContentIfNotHandled() != null) {
                dismiss()
            }
        }
    }

    private val cameraLauncher = registerForActivityResult(CameraUtils.Contract()) {
        // A null camera result leaves the current image unchanged.
        if (it != null) {
            viewModel.imageControl.value.value = LocalImage(it)
        }
    }

    /**
     * The launchers are fields because activity-result registration must happen before the
     * fragment starts.
     */
    private val cameraPermissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.values.filter { !it }.isEmpty()) {
            cameraLauncher.launch(null)
        }
    }

    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) {
        // The picked Uri replaces the image only if CameraUtils confirms it points to an image.
        if (CameraUtils.checkUriLinkingToImage(requireContext(), it)) {
            viewModel.imageControl.value.value = LocalImage(it.toString())
        }
    }

    private val galleryPermissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.values.filter { !it }.isEmpty()) {
            galleryLauncher.launch("image/*")
        }
    }

    private val pictureActionsLauncher = registerForActivityResult(
        PictureUIActionSheet.PictureActionsContract()
    ) {
        // Results other than the three action sheet constants are ignored.
        when (it) {
            PictureUIActionSheet.RESULT_TAKE_PHOTO -> {
                cameraPermissionsLauncher.launch(arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE))
            }
            PictureUIActionSheet.RESULT_CHOOSE_PHOTO -> {
                galleryPermissionsLauncher.launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE))
            }
            PictureUIActionSheet.RESULT_REMOVE_PHOTO -> {
                // Setting null makes the imageControl observer fall back to the placeholder
                // drawable.
                viewModel.imageControl.value.value = null
            }
        }
    }
}
