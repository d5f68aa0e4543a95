/*
 * Fills the header of a feed post with its title and posting date. The date shows as relative time
 * when the post falls in the current calendar month and year, and as a medium regional date
 * otherwise.
 */
package com.talbebex.android.ui.screens.feed.list.adapter.sections

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import com.talbebex.android.R
import com.talbebex.android.base.utils.DateUtils
import com.talbebex.android.base.utils.regionalFormatMedium
import com.talbebex.android.ui.wigets.CircleImageView
import com.talbebex.android.ui.wigets.fonts.RobotoTextView
import java.util.Calendar

class PostSectionUser(context: Context, attrs: AttributeSet?): RelativeLayout(context, attrs) {
	val userImageView: CircleImageView by lazy { findViewById<CircleImageView>(R.id.post_image_circular) }
	val talbebexImageView: ImageView by lazy { findViewById<ImageView>(R.id.post_image_square) }
	val titleTextView: RobotoTextView by lazy { findViewById<RobotoTextView>(R.id.post_text_title) }
	val dateTextView: RobotoTextView by lazy { findViewById<RobotoTextView>(R.id.post_time) }
	// Own JVM name so the getter does not collide with View.getRootView()
	@get:JvmName("getRootView_2")
	val rootView: PostSectionUser by lazy { findViewById<PostSectionUser>(R.id.post_section_user_root) }

	fun setTitle(title: String) {
		titleTextView.text = title
	}

	fun setDate(postDate: Calendar) {
		// Calendar.getInstance uses the device's default time zone and locale, so the current
		// month follows the device settings.
		val cal = Calendar.getInstance()
		// Both month and year must match, since MONTH alone would treat the same month of another
		// year as recent. A post from 31 March viewed on 1 April gets the full date even though it
		// is one day old.
		if (postDate.get(Calendar.MONTH) == cal.get(Calendar.MONTH)
			&& postDate.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) {
			dateTextView.text = DateUtils.getRelativeTime(postDate.timeInMillis)
		} else {
			dateTextView.text = postDate.regionalFormatMedium(context)
		}
	}
}
