/*
 * Binds one event model into a list row whose child views come from the inflated layout. showEvent
 * is the entry point: it hides the row for a null event; otherwise it fills date, time, title and
 * status badges directly and subscribes to the event's provider, host, location and course
 * streams, each of which calls one of the show* helpers as values arrive. The Roboto typefaces
 * loaded in onFinishInflate are shared with showHostLine, so inflation must finish before any
 * event is bound.
 */
package com.talbebex.android.ui.screens.events

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.talbebex.android.R
import com.talbebex.android.injector
import com.talbebex.android.base.android.CustomViewBinder
import com.talbebex.android.base.callbacks.doIfPresent
import com.talbebex.android.base.ext.fontRobotoItalic
import com.talbebex.android.base.ext.fontRobotoRegular
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.utils.regionalFormat
import com.talbebex.android.domain.data_models.CourseDataModel
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.data_models.LocationDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.wigets.fonts.RobotoTextView
import com.talbebex.android.ui.wigets.spannables.CustomTypefaceSpan

import java.text.SimpleDateFormat

/**
 * Row view for a single event; CustomViewBinder behaviour is delegated to a
 * CustomViewBinder.Simple instance created for each view.
 */
class EventItemView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs),
        CustomViewBinder by CustomViewBinder.Simple() {

    /**
     * Each child view is looked up by id on first access and then cached, so none may be read
     * before the layout has been inflated into this view.
     */
    val eventImage: ImageView by lazy { findViewById<ImageView>(R.id.event_item_iv_image) }
    val disclosure: ImageView by lazy { findViewById<ImageView>(R.id.event_iv_disclosure) }
    val eventPro: RobotoTextView by lazy { findViewById<RobotoTextView>(R.id.event_item_pro) }
    val eventTitle: RobotoTextView by lazy { findViewById<RobotoTextView>(R.id.event_item_tv_title) }
    val eventTime: RobotoTextView by lazy { findViewById<RobotoTextView>(R.id.event_item_tv_time) }
    val eventDate: RobotoTextView by lazy { findViewById<RobotoTextView>(R.id.event_item_tv_date) }
    val eventWith: RobotoTextView by lazy { findViewById<RobotoTextView>(R.id.event_item_tv_with) }
    val eventGym: RobotoTextView by lazy { findViewById<RobotoTextView>(R.id.event_item_tv_gym) }
    val eventWithIcon: ImageView by lazy { findViewById<ImageView>(R.id.event_item_iv_with) }
    val eventLocation: RobotoTextView by lazy { findViewById<RobotoTextView>(R.id.event_item_tv_location) }
    val courseColor: RobotoTextView by lazy { findViewById<RobotoTextView>(R.id.event_item_tv_course) }
    val courseName: RobotoTextView by lazy { findViewById<RobotoTextView>(R.id.event_item_tv_course_name) }
    val cancelledIndicator: RobotoTextView by lazy { findViewById<RobotoTextView>(R.id.event_item_tv_cancelled) }
    val videoIndicator: ImageView by lazy { findViewById<ImageView>(R.id.event_item_online_indicator) }

    /**
     * Both typefaces are assigned in onFinishInflate; showHostLine reads them for its spans, so
     * calling it earlier throws an uninitialized lateinit error.
     */
    lateinit var italic: Typeface
    lateinit var regular: Typeface


    override fun onFinishInflate() {
        super.onFinishInflate()
        italic = fontRobotoItalic(context)
        regular = fontRobotoRegular(context)
    }


    fun showDisclosure(show: Boolean) {
        disclosure.visible(show)
    }

    /**
     * A null event hides the whole row and stops there. With showConsolidated the time line shows
     * a fixed multiple-times string and the host line is hidden, instead of both being filled from
     * the event's streams.
     */
    fun showEvent(event: EventDataModel?,
                  onItemClick: (EventDataModel) -> Unit,
                  showConsolidated: Boolean = false) {
        visible(event != null)
        if (event == null) return

        initProBadge()
        initDate(event)
        // Each stream is subscribed through bindSubscribe under its own bindName, so the time,
        // provider, host, location and course bindings are kept apart.
        if (showConsolidated) eventTime.text = context.getString(R.string.event_at_multiple_times)
        else event
                .getTimeDisplayObservable(context)
                .doOnNext { eventTime.text = it }
                .bindSubscribe(bindName = "eventTime")

        // The provider line is hidden up front and only becomes visible again if showGymLine runs
        // with a non-empty name.
        eventGym.visible(false)
        event.providerProfile.doIfPresent { showGymLine(it) }.bindSubscribe(bindName = "providerProfile")

        if (showConsolidated) showHostLine(null)
        else event.hostProfile
                .doOnNext { showHostLine(it.ifNull) }
                .bindSubscribe(bindName = "hostProfile")

        // Only the first location in the emitted list is shown; an empty list passes null, which
        // hides the location line.
        event.location.doOnNext { showLocationLine(it.firstOrNull()) }.bindSubscribe(bindName = "location")

        event.course.doOnNext { showCourse(it.ifNull) }.bindSubscribe(bindName = "course")

        eventTitle.text = event.title

        cancelledIndicator.visible(event.isCanceled)
        videoIndicator.visible(event.availableOnline)

        // Padding, scale type and bitmap are reset before loading, so a reused row does not keep
        // the previous event's image settings or picture.
        eventImage.setPadding(0, 0, 0, 0)
        eventImage.scaleType = ImageView.ScaleType.CENTER_CROP
        eventImage.setImageBitmap(null)
        event.image.prepare().into(eventImage)
        // The listener is replaced on every bind and captures this event, so a click reports the
        // event currently shown.
        setOnClickListener { onItemClick(event) }
    }

    private fun initProBadge() {
        eventPro.visibility = View.GONE
    }

    private fun initDate(event: EventDataModel) {
        // The pattern gives the full weekday name, day of month, full month name and year; only
        // its pattern string is passed on, and regionalFormat receives the event's locale and
        // timezone with it.
        val sdfOut = SimpleDateFormat("EEEE, d MMMM y")
        eventDate.visibility = View.VISIBLE
        eventDate.text = event.startDateTime.regionalFormat(context, sdfOut.toPattern(), event.locale, event.timezone)
    }

    /**
     * A null profile hides both the icon and the text and leaves the text empty.
     */
    fun showHostLine(hostProfile: UserProfileDataModel?) {
        eventWithIcon.visible(hostProfile != null)
        eventWith.visible(hostProfile != null)
        eventWith.text = ""
        if (hostProfile == null) return

        // For an instructor with a three-letter first name, the caption is 8 characters long. The
        // regular span covers 0 to 8, and the " PRO" suffix covers 8 to 12 in italic, in the pro
        // colour and at 0.83 of the text size.
        val pro = if (hostProfile.isInstructor) " PRO" else ""
        val withCaption = "with ${hostProfile.firstName}"

        if (withCaption.isEmpty() && pro.isEmpty() && "".isEmpty()) {
            eventWith.visibility = View.GONE
        } else {
            val ss = SpannableStringBuilder(withCaption + pro)
            ss.setSpan(CustomTypefaceSpan("", regular), 0, withCaption.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            ss.setSpan(CustomTypefaceSpan("", italic), withCaption.length, withCaption.length + pro.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

            val proColor = ContextCompat.getColor(context, R.color.GCUIProRed)
            ss.setSpan(ForegroundColorSpan(proColor), withCaption.length, withCaption.length + pro.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            ss.setSpan(RelativeSizeSpan(0.83f), withCaption.length, withCaption.length + pro.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            ss.setSpan(CustomTypefaceSpan("", regular), withCaption.length + pro.length, withCaption.length + pro.length + "".length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

            eventWith.text = ss
            eventWith.visibility = View.VISIBLE
        }
    }

    /**
     * An empty provider name hides the line, while its text is still set.
     */
    fun showGymLine(providerProfileDataModel: ProviderProfileDataModel) {
        eventGym.visible(providerProfileDataModel.name.isNotEmpty())
        eventGym.text = providerProfileDataModel.name
    }


    /**
     * The line's visibility follows whether a location exists, and locationLoader fills the text
     * in either case.
     */
    fun showLocationLine(location: LocationDataModel?) {
        eventLocation.visible(location != null)
        injector
                .locationLoader
                .load(location)
                .into(eventLocation)
    }

    fun showCourse(course: CourseDataModel?) {
        if (course != null) {
            courseColor.visible(true)
            // The colour string must be in a form Color.parseColor accepts, such as #RRGGBB; any
            // other value makes it throw IllegalArgumentException.
            courseColor.setBackgroundColor(Color.parseColor(course.colour))

            courseName.visible(true)
            courseName.text = context.getString(R.string.event_part_of_course, course.name)
        } else {
            courseColor.visible(false)
            courseName.visible(false)
        }
    }
}
