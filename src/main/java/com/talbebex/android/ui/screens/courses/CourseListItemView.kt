/*
 * Renders one course row: child views are looked up lazily on first access, and showCourse fills
 * them from a CourseDataModel. Title, colour label, price and image are set straight away. The
 * start and end date labels depend on the course's provider profile, which is handled through
 * present and absent callbacks and then subscribed under the name "providerProfile" via the binder
 * this view delegates to CustomViewBinder.Simple.
 */
package com.talbebex.android.ui.screens.courses

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import com.talbebex.android.App
import com.talbebex.android.R
import com.talbebex.android.base.android.CustomViewBinder
import com.talbebex.android.base.callbacks.doIfNotPresent
import com.talbebex.android.base.callbacks.doIfPresent
import com.talbebex.android.base.utils.regionalFormat
import com.talbebex.android.domain.data_models.CourseDataModel
import com.talbebex.android.ui.wigets.fonts.RobotoTextView

class CourseListItemView(
        context: Context,
        attrs: AttributeSet
) : RelativeLayout(context, attrs), CustomViewBinder by CustomViewBinder.Simple() {

    /**
     * Each view reference is resolved by findViewById only when first read, so the layout must be
     * inflated before showCourse runs; a missing id or a view of another type makes the cast
     * throw.
     */
    val vImageView: ImageView by lazy {
        findViewById(R.id.course_list_item_image) as ImageView
    }

    val vColorView: RobotoTextView by lazy {
        findViewById(R.id.course_list_item_color_label) as RobotoTextView
    }

    val vTitle: RobotoTextView by lazy {
        findViewById(R.id.course_list_item_title) as RobotoTextView
    }

    val vStartDate: RobotoTextView by lazy {
        findViewById(R.id.course_list_item_start_date) as RobotoTextView
    }

    val vEndDate: RobotoTextView by lazy {
        findViewById(R.id.course_list_item_end_date) as RobotoTextView
    }

    val vPrice: RobotoTextView by lazy {
        findViewById(R.id.course_list_item_price) as RobotoTextView
    }

    fun showCourse(course: CourseDataModel) {
        vTitle.text = course.name
        // Color.parseColor throws IllegalArgumentException when colour is not a parsable colour
        // string, so the model must carry a valid value.
        vColorView.setBackgroundColor(Color.parseColor(course.colour))
        vPrice.text = course.getPriceFormatted()

        // When defaultImage is null, no image is loaded and the ImageView keeps whatever it showed
        // before.
        course.defaultImage?.prepare()?.into(vImageView)

        course.providerProfile
                .doIfPresent {
                    // Each date is formatted twice in the provider's locale and timezone, once
                    // with the default format and once with App.PHONE_TIME_FORMAT plus the
                    // timezone display type, and both go into one string resource; a null date
                    // becomes an empty string, so the resource is still filled, with blanks.
                    val startAt = course.startDate
                            ?.regionalFormat(context, locale = it.locale, timeZone = it.timezone).orEmpty()
                    val startInPhone = course.startDate
                            ?.regionalFormat(context, App.PHONE_TIME_FORMAT, it.locale, it.timezone, it.timezoneDisplayType)
                            .orEmpty()
                    vStartDate.setText(context.getString(R.string.course_start_date, startAt, startInPhone))

                    val endAt = course.endDate
                            ?.regionalFormat(context, locale = it.locale, timeZone = it.timezone).orEmpty()
                    val endInPhone = course.endDate
                            ?.regionalFormat(context, App.PHONE_TIME_FORMAT, it.locale, it.timezone, it.timezoneDisplayType)
                            .orEmpty()
                    vEndDate.text = context.getString(R.string.course_end_date, endAt, endInPhone)
                }
                .doIfNotPresent {
                    vStartDate.text = null
                    vEndDate.text = null
                }
                .bindSubscribe(bindName = "providerProfile")
    }
}
