/*
 * Card view that shows one course and its status: showCourse writes the course fields straight
 * into child views, then fills the first and last session lines from the provider profile through
 * doIfPresent. Child views are found lazily by id, so the layout must hold them before showCourse
 * runs.
 */
package com.talbebex.android.ui.screens.courses

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.talbebex.android.App
import com.talbebex.android.R
import com.talbebex.android.base.android.CustomViewBinder
import com.talbebex.android.base.callbacks.doIfPresent
import com.talbebex.android.base.utils.regionalFormat
import com.talbebex.android.domain.data_models.CourseDataModel
import com.talbebex.android.domain.data_models.CourseStatusDataModel
import com.talbebex.android.ui.wigets.fonts.RobotoTextView

/**
 * Binder calls such as bindSubscribe come from the delegated CustomViewBinder.Simple instance.
 */
class CourseCardView(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs), CustomViewBinder by CustomViewBinder.Simple() {

    val vImageView: ImageView by lazy { findViewById<ImageView>(R.id.course_card_image) }
    val vCourseName: RobotoTextView by lazy { findViewById<RobotoTextView>(R.id.course_card_title) }
    val vCourseColor: LinearLayout by lazy { findViewById<LinearLayout>(R.id.course_card_title_color) }
    val vCourseFirstSessionDate: RobotoTextView by lazy { findViewById<RobotoTextView>(R.id.course_card_first_session_date) }
    val vCourseLastSessionDate: RobotoTextView by lazy { findViewById<RobotoTextView>(R.id.course_card_last_session_date) }
    val vCourseSessionsRemaining: RobotoTextView by lazy { findViewById<RobotoTextView>(R.id.course_card_sessions_remaining) }
    val vCourseSuitability: RobotoTextView by lazy { findViewById<RobotoTextView>(R.id.course_card_suitability) }
    val vCoursePrice: RobotoTextView by lazy { findViewById<RobotoTextView>(R.id.course_card_price) }
    val vCourseStatus: RobotoTextView by lazy { findViewById<RobotoTextView>(R.id.course_card_status) }

    fun showCourse(course: CourseDataModel, courseStatus: CourseStatusDataModel) {
        // With no default image, the image view is left as it was.
        course.defaultImage?.prepare()?.into(vImageView)
        vCourseName.text = course.name
        // Color.parseColor throws IllegalArgumentException if colour is not a colour string it
        // accepts, such as "#RRGGBB".
        vCourseColor.setBackgroundColor(Color.parseColor(course.colour))
        vCourseSuitability.text = course.suitabilityText
        vCoursePrice.text = course.getPriceFormatted()
        vCourseStatus.text = courseStatus.courseStatusText
        // Both counts go into the string resource as format arguments, e.g. 3 remaining with
        // eventCount 10.
        vCourseSessionsRemaining.text = context!!.getString(
            R.string.course_sessions_remaining,
            courseStatus.eventsRemainingCount,
            course.eventCount)
        // The date lines are set only in this block, with the provider profile's locale and
        // timezone.
        course.providerProfile.doIfPresent { providerProfile ->
            val startDate = course.startDate?.regionalFormat(context, locale = providerProfile.locale, timeZone = providerProfile.timezone) ?: ""
            // The time uses PHONE_TIME_FORMAT and the profile's timezone display type.
            val startTime = course.startDate?.regionalFormat(context, pattern = App.PHONE_TIME_FORMAT, locale = providerProfile.locale, timeZone = providerProfile.timezone, timeZoneDisplayType = providerProfile.timezoneDisplayType) ?: ""
            vCourseFirstSessionDate.text = context!!.getString(R.string.course_first_session, startDate, startTime)

            // The end date and time are built the same way as the start.
            val endDate = course.endDate?.regionalFormat(context, locale = providerProfile.locale, timeZone = providerProfile.timezone) ?: ""
            val endTime = course.endDate?.regionalFormat(context, pattern = App.PHONE_TIME_FORMAT, locale = providerProfile.locale, timeZone = providerProfile.timezone, timeZoneDisplayType = providerProfile.timezoneDisplayType) ?: ""
            vCourseLastSessionDate.text = context!!.getString(R.string.course_last_session, endDate, endTime)
        }.bindSubscribe(bindName = "providerProfile")
    }
}
