/*
 * Shows a picture-edit action sheet, started as an activity through PictureActionsContract, and
 * reports the user's choice as the result code. The caller passes a Boolean that says whether a
 * picture already exists. It travels in EXTRA_IS_PICTURE and decides whether the remove option is
 * shown. Each button sets its own result code and then exits, and the contract hands that code
 * back unchanged.
 */
package com.talbebex.android.ui.screens.edit_profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContract

import com.talbebex.android.R
import com.talbebex.android.base.android.BaseActionSheet
import com.talbebex.android.base.ext.visible

class PictureUIActionSheet : BaseActionSheet() {

    /**
     * Codes 1 to 3 differ from RESULT_CANCELED, which is 0, so a caller can tell a cancel apart
     * from each action.
     */
    companion object {
        val RESULT_TAKE_PHOTO = 1
        val RESULT_CHOOSE_PHOTO = 2
        val RESULT_REMOVE_PHOTO = 3

        val EXTRA_IS_PICTURE = "EXTRA_IS_PICTURE"
    }

    class PictureActionsContract : ActivityResultContract<Boolean, Int>() {

        override fun createIntent(context: Context, input: Boolean): Intent =
            Intent(context, PictureUIActionSheet::class.java)
                .putExtra(EXTRA_IS_PICTURE, input)

        /**
         * The returned Intent is ignored, because the choice is carried only by the result code.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Int = resultCode
    }

    lateinit var vRemove: View
    lateinit var vTake: View
    lateinit var vChoose: View
    lateinit var vCancel: View

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.action_sheet_picture_edit, container, false)

        vRemove = view.findViewById(R.id.edit_popup_remove)
        vTake = view.findViewById(R.id.edit_popup_take)
        vChoose = view.findViewById(R.id.edit_popup_choose)
        vCancel = view.findViewById(R.id.edit_popup_cancel)
        // A missing extra reads as false, so the remove option stays hidden unless the caller said
        // a picture exists.
        vRemove.visible(intent.getBooleanExtra(EXTRA_IS_PICTURE, false))

        vTake.setOnClickListener {
            setResult(RESULT_TAKE_PHOTO)
            exit()
        }
        vChoose.setOnClickListener {
            setResult(RESULT_CHOOSE_PHOTO)
            exit()
        }
        vRemove.setOnClickListener {
            setResult(RESULT_REMOVE_PHOTO)
            exit()
        }
        vCancel.setOnClickListener {
            setResult(RESULT_CANCELED)
            exit()
        }

        return view
    }
}
