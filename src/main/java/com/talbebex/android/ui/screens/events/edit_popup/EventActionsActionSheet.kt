/*
 * Shows an action sheet of event actions, showing each of the four action buttons only when the
 * matching flag in the EventActionsPreviewLauncher passed through args() is true. Tapping an
 * action button puts its result code under EXTRA_ACTION, sets RESULT_OK and exits, so the caller
 * reads the chosen action from the returned intent. The plain cancel button goes through
 * onBackPressed and sets no result here.
 */
package com.talbebex.android.ui.screens.events.edit_popup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talbebex.android.R
import com.talbebex.android.base.android.BaseActionSheet
import com.talbebex.android.base.ext.visible

class EventActionsActionSheet : BaseActionSheet() {


    override fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        val rootView = layoutInflater.inflate(R.layout.action_sheet_edit_event, container, false)


        // The extra is required, so this throws if the intent was not built with args().
        val previewLauncher = intent.getParcelableExtra<EventActionsPreviewLauncher>(EXTRA_PREVIEW)!!

        rootView.findViewById<View>(R.id.edit_popup_cancel_event).apply {
            visible(previewLauncher.canCancel)
            setOnClickListener {
                exitWithResult(RESULT_CANCEL_EVENT)
            }
        }
        rootView.findViewById<View>(R.id.edit_popup_manage_event).apply {
            visible(previewLauncher.canManageAttendees)
            setOnClickListener {
                exitWithResult(RESULT_MANAGE_ATTENDANCE)
            }
        }
        rootView.findViewById<View>(R.id.edit_popup_edit_event).apply {
            visible(previewLauncher.canUpdate)
            setOnClickListener {
                exitWithResult(RESULT_UPDATE_EVENT)
            }
        }

        rootView.findViewById<View>(R.id.edit_popup_message_event).apply {
            visible(previewLauncher.canMessageAttendees)
            setOnClickListener {
                exitWithResult(RESULT_MESSAGE_ATTENDANCE)
            }
        }

        // Unlike the four action buttons, this one is always shown and returns no action code.
        rootView.findViewById<View>(R.id.edit_popup_cancel).apply {
            setOnClickListener {
                onBackPressed()
            }
        }
        return rootView
    }

    /**
     * All four action buttons share this method; for example, the edit button passes
     * RESULT_UPDATE_EVENT, so the caller gets RESULT_OK with EXTRA_ACTION set to 3.
     */
    private fun exitWithResult(result: Int) {
        val intent = Intent()
        intent.putExtra(EXTRA_ACTION, result)

        this.setResult(Activity.RESULT_OK, intent)
        exit()
    }

    companion object {
        private const val EXTRA_PREVIEW = "EXTRA_PREVIEW"
        /**
         * Returns an Intent receiver lambda rather than an Intent, so the launching code applies
         * it to the intent it builds.
         */
        fun args(preview: EventActionsPreviewLauncher)
                : Intent.() -> Unit {
            return { putExtra(EXTRA_PREVIEW, preview) }
        }


        val RESULT_MESSAGE_ATTENDANCE = 1
        val RESULT_UPDATE_EVENT = 3
        val RESULT_CANCEL_EVENT = 4
        val RESULT_MANAGE_ATTENDANCE = 5

        val EXTRA_ACTION = "EXTRA_ACTION"
    }
}
