/*
 * Action sheet that offers three choices: add an existing attendee, add a new one, or cancel.
 * Either add choice returns RESULT_OK with an Intent whose EXTRA_ACTION int is 1 or 2, and then
 * closes the sheet. Cancel goes through onBackPressed and sets no result here.
 */
package com.talbebex.android.ui.screens.events.manage.add

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.talbebex.android.R
import com.talbebex.android.base.android.BaseActionSheet
import com.talbebex.android.databinding.EventAttendeeAddActionSheetFragmentBinding

class EventAttendeeAddActionSheet : BaseActionSheet() {

    companion object {
        /**
         * These codes are stored under EXTRA_ACTION, so the caller reads that extra to tell the
         * two add paths apart.
         */
        val RESULT_ADD_EXISTING = 1
        val RESULT_ADD_NEW = 2

        val EXTRA_ACTION = "EXTRA_ACTION"
    }

    private lateinit var binding: EventAttendeeAddActionSheetFragmentBinding

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.event_attendee_add_action_sheet_fragment,
            container,
            false
        )
        binding.eventAttendeesAddExisting.setOnClickListener { exitWithResult(RESULT_ADD_EXISTING) }
        binding.eventAttendeesAddNew.setOnClickListener { exitWithResult(RESULT_ADD_NEW) }
        binding.eventAttendeesCancel.setOnClickListener { onBackPressed() }
        return binding.root
    }

    private fun exitWithResult(result: Int) {
        val intent = Intent()
        intent.putExtra(EXTRA_ACTION, result)
        // setResult runs before exit, so the result is already set when the sheet closes.
        setResult(Activity.RESULT_OK, intent)
        exit()
    }
}
