/*
 * Action sheet offering edit, delete or cancel for a feed comment. Edit and delete finish with
 * RESULT_OK and an Intent whose EXTRA_ACTION holds RESULT_UPDATE or RESULT_DELETE; cancel goes
 * through onBackPressed and sets no result here.
 */
package com.talbebex.android.ui.screens.feed.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.talbebex.android.R
import com.talbebex.android.base.android.BaseActionSheet

class FeedCommentsActionSheet: BaseActionSheet() {

    companion object {
        val EXTRA_ACTION = "EXTRA_ACTION"
        val RESULT_DELETE = 1
        val RESULT_UPDATE = 3
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        val v = layoutInflater.inflate(R.layout.action_sheet_comment_popup_menu, container, false)
        v.findViewById<View>(R.id.comment_popup_btn_edit).setOnClickListener {
            exitWithResult(RESULT_UPDATE)
        }
        v.findViewById<View>(R.id.comment_popup_btn_delete).setOnClickListener {
            exitWithResult(RESULT_DELETE)
        }
        v.findViewById<View>(R.id.feed_comments_cancel).setOnClickListener {
            onBackPressed()
        }
        return v
    }

    /**
     * The result is set before exit so it is in place when the sheet closes; the caller reads
     * EXTRA_ACTION, for example 3 for edit or 1 for delete.
     */
    private fun exitWithResult(result: Int) {
        val i = Intent()
        i.putExtra(EXTRA_ACTION, result)
        setResult(Activity.RESULT_OK, i)
        exit()
    }
}
