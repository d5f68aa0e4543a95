/*
 * Shows a check-in line naming the feed's provider, with the author wording when the current user
 * wrote the post. Visibility and the click listener go to the parent view passed in, not to this
 * layout, so the caller decides which container shows or hides.
 */
package com.talbebex.android.ui.screens.feed.list.adapter.sections

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.talbebex.android.R
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.ui.wigets.fonts.RobotoTextView

class SectionFindAnother (context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val findAnotherTextView: RobotoTextView by lazy { findViewById(R.id.post_object_action_tv_text) }

    fun init(
        isCurrentUserAuthor: Boolean,
        feedProvider: ProviderProfileDataModel?,
        parent: View,
        onGymCalendarClicked: (ProviderProfileDataModel) -> Unit
    ) {
        // A null provider hides the parent and blanks the text, so a reused view shows nothing
        // from an earlier bind.
        if (feedProvider == null) {
            parent.visibility = View.GONE
            findAnotherTextView.setText("")
        } else {
            findAnotherTextView.setText(
                if (isCurrentUserAuthor) context.getString(R.string.post_checkin_author, feedProvider.name)
                else context.getString(R.string.post_checkin, feedProvider.name)
            )
            parent.visibility = View.VISIBLE
            parent.setOnClickListener { onGymCalendarClicked(feedProvider) }
        }
    }
}
