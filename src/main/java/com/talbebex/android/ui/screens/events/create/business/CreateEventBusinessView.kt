/*
 * A form view for creating or editing a business event: it binds a CreateBusinessEvent model to
 * rows and text fields and writes each user edit back into that model. setData must be called
 * first, because it stores the model and wires every listener. Until then the change lambdas do
 * nothing, since the model reference is null. Taps on navigation rows are handed out through the
 * public on...Clicked callbacks. Toggling availability swaps the title field for the
 * prepared-to-travel block using height-and-fade animations.
 */
package com.talbebex.android.ui.screens.events.create.business

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.talbebex.android.App
import com.talbebex.android.R
import com.talbebex.android.base.ext.addTextWatcher
import com.talbebex.android.base.utils.DateUtils
import com.talbebex.android.base.utils.DimensionUtils
import com.talbebex.android.base.utils.regionalFormat
import com.talbebex.android.domain.data_models.InterestDataModel
import com.talbebex.android.ui.screens.events.create.CreateEventDateTime
import com.talbebex.android.ui.wigets.CreateEventRowView
import java.util.Calendar
import kotlin.math.roundToLong

/**
 * The child views are looked up lazily, so they resolve only once the layout holding these ids has
 * been inflated into this view.
 */
class CreateEventBusinessView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private val availabilityRow by lazy { findViewById<CreateEventRowView>(R.id.create_business_event_row_availability) }
    private val categoryRow by lazy { findViewById<CreateEventRowView>(R.id.create_business_event_v_category) }
    private val descriptionRow by lazy { findViewById<CreateEventRowView>(R.id.create_business_event_v_description) }
    private val locationRow by lazy { findViewById<CreateEventRowView>(R.id.create_business_event_v_location) }
    private val payOnDoorRow by lazy { findViewById<CreateEventRowView>(R.id.create_business_event_row_pay_on_door) }
    private val dateRow by lazy { findViewById<CreateEventRowView>(R.id.create_business_event_v_date_time) }
    private val hostRow by lazy { findViewById<CreateEventRowView>(R.id.create_business_event_v_host) }
    private val reminderRow by lazy { findViewById<CreateEventRowView>(R.id.create_business_event_reminder) }
    private val preparedToTravelRow by lazy { findViewById<CreateEventRowView>(R.id.create_business_event_prepared) }
    internal val edPreparedToTravel by lazy { findViewById<EditText>(R.id.create_business_ed_prepared_to_travel) }
    internal val edTitle by lazy { findViewById<EditText>(R.id.create_business_ed_title) }
    private val edPrice by lazy { findViewById<EditText>(R.id.create_business_ed_price) }

    // user actions listeners
    var onHostClicked: () -> Unit = {}
    var onDateClicked: () -> Unit = {}
    var onAvailabilityClicked: () -> Unit = {}
    var onDescriptionClicked: () -> Unit = {}
    var onCategoryClicked: () -> Unit = {}
    var onLocationClicked: () -> Unit = {}

    // state change listeners
    private val onTitleTextChange: (String) -> Unit = {
        createBusinessEvent?.name = it
    }
    private val onAvailabilityChecked: (Boolean) -> Unit = {
        createBusinessEvent?.isAvailability = it
    }
    private val onPreparedToTravelChecked: (Boolean) -> Unit = {
        createBusinessEvent?.prepereToTravelToClient = it
    }
    private val onTravelMinutesTextChange: (Int) -> Unit = {
        createBusinessEvent?.minutesToTravel = it
    }
    private val onPriceTextChange: (Long) -> Unit = {
        createBusinessEvent?.price = it
    }
    private val onRemindHostChecked: (Boolean) -> Unit = {
        createBusinessEvent?.remindHost = it
    }
    private val onAllowPayOnDoorChecked: (Boolean) -> Unit = {
        createBusinessEvent?.payOnDoor = it
    }

    /**
     * Shared mutable model that every change listener writes into. It stays null until setData
     * runs, so edits made before then are dropped.
     */
    private var createBusinessEvent: CreateBusinessEvent? = null

    /**
     * The activated state marks the title as being in error. initTitleEditText clears it again on
     * the next keystroke.
     */
    fun showTitleTextError(show: Boolean) {
        edTitle.isActivated = show
    }

    fun showCategoryError(showError: Boolean) {
        categoryRow.setIsPrimaryTextIncorrect(showError)
    }

    fun showCategoryText(text: String) {
        categoryRow.setSecondaryText(text)
    }

    fun showLocationText(text: String) {
        locationRow.setSecondaryText(text)
    }

    /**
     * Texts longer than 24 characters are cut to 21 characters plus "...", which gives 24 in
     * total. A 30-character text shows its first 21 characters and then "...". initDescriptionRow
     * uses a shorter limit of 20.
     */
    fun showDescriptionText(text: String) {
        var formatedText = text
        if (formatedText.length > 24) {
            formatedText = formatedText.substring(0, 21)
            formatedText += "..."
        }
        descriptionRow.setSecondaryText(formatedText)
    }

    fun showDateText(date: Calendar, duration: Int) {
        dateRow.setSecondaryText(obtainDateText(date, duration))
    }

    fun showHostName(hostName: String) {
        hostRow.setSecondaryText(hostName)
    }

    /**
     * The model is stored before the rows are initialised, because the toggle and text listeners
     * added below write into it through the nullable reference.
     */
    fun setData(createBusinessEvent: CreateBusinessEvent) {
        this.createBusinessEvent = createBusinessEvent
        // init subviews
        initHostRow()
        // A non-zero eventId means an existing event is being edited. In that case the
        // availability row is hidden and no listener is attached to it.
        initAvailabilityRow(createBusinessEvent.eventId != 0L, createBusinessEvent.isAvailability)
        initTitleEditText(createBusinessEvent.name)
        initCategoryRow(createBusinessEvent.category)
        initDescriptionRow(createBusinessEvent.description)
        initLocationRow(createBusinessEvent.location?.description ?: "")
        // The price is shown as the model's preformatted string. The currency symbol is used only
        // in the hint.
        initPriceEditText(createBusinessEvent.formattedPrice, createBusinessEvent.gym.billingCurrencySymbol)
        initPayOnDoorRow(createBusinessEvent.payOnDoor)
        initDateRow(createBusinessEvent.eventDateTime)
        initReminderRow(createBusinessEvent.remindHost)
        initPreparedToTravelRow(createBusinessEvent.prepereToTravelToClient)
    }

    /**
     * Turning the toggle on makes the minutes field visible and grows it from 0 to 36dp. Turning
     * it off shrinks the field to 0 and hides it only after the animation ends.
     */
    private fun initPreparedToTravelRow(prepereToTravelToClient: Boolean) {
        preparedToTravelRow.setIsToggleChecked(prepereToTravelToClient)
        preparedToTravelRow.setToggleListener(object : CreateEventRowView.OnToggleSwitchListener {
            override fun onToggleSwitched(checked: Boolean) {
                onPreparedToTravelChecked(checked)
                if (checked) {
                    edPreparedToTravel.visibility = VISIBLE
                    animateRowScaling(edPreparedToTravel, 0, DimensionUtils.dpToPx(context, 36)) {}
                } else {
                    animateRowScaling(
                        edPreparedToTravel,
                        DimensionUtils.dpToPx(context, 36),
                        0
                    ) {
                        edPreparedToTravel.visibility = GONE
                    }
                }
            }
        })
        // Writes the initial toggle state back into the model, so the model matches what the
        // switch shows.
        onPreparedToTravelChecked(prepereToTravelToClient)

        // Text that is empty or not an integer is stored as 0 minutes. For example, "abc" gives 0
        // and "15" gives 15.
        edPreparedToTravel.addTextWatcher { text ->
            var minutes = 0
            try {
                minutes = text.toString().toInt()
            } catch (e: NumberFormatException) {
            }
            onTravelMinutesTextChange(minutes)
        }
    }

    private fun initReminderRow(isEnabled: Boolean) {
        reminderRow.setIsToggleChecked(isEnabled)
        reminderRow.setToggleListener(
            object : CreateEventRowView.OnToggleSwitchListener {
                override fun onToggleSwitched(checked: Boolean) {
                    onRemindHostChecked(checked)
                }
            })
    }

    /**
     * Called from setData with no argument, so the host text starts empty until showHostName fills
     * it.
     */
    private fun initHostRow(hostName: String = "") {
        hostRow.setSecondaryText(hostName)
        hostRow.setOnClickListener {
            onHostClicked()
        }
    }

    /**
     * The event start is converted to a Calendar and run through obtainDateText, the same
     * formatter that showDateText uses.
     */
    private fun initDateRow(dateTime: CreateEventDateTime) {
        dateRow.setSecondaryText(obtainDateText(
            DateUtils.createFrom(dateTime.start),
            dateTime.durationMin
        ))
        dateRow.setOnClickListener {
            onDateClicked()
        }
    }

    private fun initPayOnDoorRow(isEnable: Boolean) {
        payOnDoorRow.setIsToggleChecked(isEnable)
        payOnDoorRow.setToggleListener(object : CreateEventRowView.OnToggleSwitchListener {
            override fun onToggleSwitched(checked: Boolean) {
                onAllowPayOnDoorChecked(checked)
            }
        })
    }

    /**
     * The price the user types is stored in hundredths. The string is parsed as a Float, with 0
     * used for empty or invalid text, then multiplied by 100 and rounded.
     */
    private fun initPriceEditText(cost: String, currencySymbol: String) {
        edPrice.hint = context.getString(R.string.create_event_price) + " " + currencySymbol
        edPrice.setText(cost)
        edPrice.addTextWatcher { text ->
            var number = 0f
            try {
                number = text.toString().toFloatOrNull() ?: 0f
            } catch (e: NumberFormatException) {
            }
            // For example, "12.5" becomes 1250 and "19.99" becomes 1999 after rounding. Rounding
            // absorbs the Float imprecision of the multiplication.
            onPriceTextChange(number.times(100).roundToLong())
        }
    }

    /**
     * A null text shows as empty. A text longer than 20 characters keeps its first 17 characters
     * plus "...".
     */
    private fun initDescriptionRow(text: String?) {
        var formatedText = text ?: ""
        if (text != null && text.length > 20) {
            formatedText = text.substring(0, 17)
            formatedText += "..."
        }
        descriptionRow.setSecondaryText(formatedText)

        descriptionRow.setOnClickListener {
            onDescriptionClicked()
        }
    }

    private fun initCategoryRow(interest: InterestDataModel?) {
        categoryRow.setSecondaryText(interest?.title ?: "")
        categoryRow.setOnClickListener {
            onCategoryClicked()
        }
    }

    /**
     * Any edit clears the error highlight set by showTitleTextError and pushes the full text into
     * the model's name.
     */
    private fun initTitleEditText(title: String?) {
        edTitle.setText(title)
        edTitle.addTextWatcher {
            edTitle.isActivated = false
            onTitleTextChange(it.toString())
        }
    }

    private fun initAvailabilityRow(isUpdateEvent: Boolean, isAvailable: Boolean) {
        if (!isUpdateEvent) {
            availabilityRow.setIsToggleChecked(isAvailable)
            availabilityRow.setToggleListener(object : CreateEventRowView.OnToggleSwitchListener {
                override fun onToggleSwitched(checked: Boolean) {
                    onAvailabilityChecked(checked)
                    if (checked) {
                        showAvailability()
                    } else {
                        hideAvailability()
                    }
                }
            })
            availabilityRow.setOnClickListener {
                onAvailabilityClicked()
            }
        } else {
            // This row is not offered for an existing event.
            availabilityRow.visibility = GONE
        }
    }

    /**
     * The title collapses from 44dp to 0 while the prepared-to-travel row grows from 0 to 44dp at
     * the same time.
     */
    private fun showAvailability() {
        // If travel was already switched on, the minutes field is expanded only after the title
        // finishes collapsing, so the two fields never show together.
        if (preparedToTravelRow.isToggleChecked) {
            animateRowScaling(
                edTitle,
                DimensionUtils.dpToPx(context, 44),
                0
            ) {
                edTitle.visibility = GONE

                edPreparedToTravel.visibility = VISIBLE
                animateRowScaling(edPreparedToTravel, 0, DimensionUtils.dpToPx(context, 44)) {}
            }
            preparedToTravelRow.visibility = VISIBLE
            animateRowScaling(preparedToTravelRow, 0, DimensionUtils.dpToPx(context, 44)) {}
        } else {
            animateRowScaling(
                edTitle,
                DimensionUtils.dpToPx(context, 44),
                0
            ) {
                edTitle.visibility = GONE
            }
            preparedToTravelRow.visibility = VISIBLE
            animateRowScaling(preparedToTravelRow, 0, DimensionUtils.dpToPx(context, 44)) {}
        }
    }

    /**
     * This reverses showAvailability. The minutes field's current visibility, not the toggle,
     * decides whether it must be collapsed first.
     */
    private fun hideAvailability() {
        // When the minutes field is shown, the row and title steps wait until it has collapsed.
        // The row then shrinks while the title grows back.
        if (edPreparedToTravel.visibility == VISIBLE) {
            animateRowScaling(
                edPreparedToTravel,
                DimensionUtils.dpToPx(context, 44),
                0
            ) {
                edPreparedToTravel.visibility = GONE

                animateRowScaling(
                    preparedToTravelRow,
                    DimensionUtils.dpToPx(context, 44),
                    0
                ) {
                    preparedToTravelRow.visibility = GONE
                }

                edTitle.visibility = VISIBLE
                animateRowScaling(edTitle, 0, DimensionUtils.dpToPx(context, 44)) {}
            }
        } else {
            animateRowScaling(
                preparedToTravelRow,
                DimensionUtils.dpToPx(context, 44),
                0
            ) {
                preparedToTravelRow.visibility = GONE
            }

            edTitle.visibility = VISIBLE
            animateRowScaling(edTitle, 0, DimensionUtils.dpToPx(context, 44)) {}
        }
    }

    private fun initLocationRow(location: String) {
        locationRow.setSecondaryText(location)
        locationRow.setOnClickListener {
            onLocationClicked()
        }
    }

    /**
     * Builds text such as "60m Today 14:30": the duration in minutes, then a day label, then the
     * time. The label is "today", "tomorrow" or a dd.MM.y date.
     */
    private fun obtainDateText(date: Calendar, duration: Int): String {
        val today = Calendar.getInstance()
        val nextDay = Calendar.getInstance()
        nextDay.add(Calendar.DAY_OF_MONTH, 1)
        val tomorrow = Calendar.getInstance()
        // Despite its name, tomorrow holds a copy of the event date. It is compared by day, month
        // and year against today and against nextDay, which is today plus one day.
        tomorrow.timeInMillis = date.timeInMillis
        val dateText = StringBuilder()
        dateText.append("${duration}m ")
        //make different start depending on day
        if (today.get(Calendar.DAY_OF_MONTH) == tomorrow.get(Calendar.DAY_OF_MONTH) &&
            today.get(Calendar.MONTH) == tomorrow.get(Calendar.MONTH) &&
            today.get(Calendar.YEAR) == tomorrow.get(Calendar.YEAR)
        ) {
            dateText.append(context.getString(R.string.today))
        } else if (nextDay.get(Calendar.DAY_OF_MONTH) == tomorrow.get(Calendar.DAY_OF_MONTH) &&
            nextDay.get(Calendar.MONTH) == tomorrow.get(Calendar.MONTH) &&
            nextDay.get(Calendar.YEAR) == tomorrow.get(Calendar.YEAR)
        ) {
            dateText.append(context.getString(R.string.tomorrow))
        } else {
            // Dates other than today or tomorrow are written out in full, for example 03.07.2025
            // for a date two weeks away.
            dateText.append(date.regionalFormat(context, "dd.MM.y"))
        }
        dateText.append(" ").append(date.regionalFormat(context, App.PHONE_TIME_FORMAT))
        return dateText.toString()
    }

    // animates the view's height between the two values, fading it along the way
    internal fun animateRowScaling(v: View, start: Int, end: Int, callback: () -> Unit) {
        // Animates between two pixel heights over 120 ms. On each frame the view's layout height
        // is set to the current value and a relayout is requested.
        val animator = ValueAnimator.ofInt(start, end)
        animator.duration = 120
        animator.addUpdateListener { animation: ValueAnimator ->
            val value = animation.animatedValue as Int
            var scale = 0f
            try {
                // Alpha is the current height divided by the larger endpoint. Growing from 0 to
                // 132px passes alpha 0.5 at 66px and ends fully opaque, while shrinking fades
                // toward 0.
                val maxHeight = if (start > end) start else end
                scale = value.toFloat() / maxHeight
            } catch (e: ArithmeticException) {
            }
            // This writes the existing layoutParams directly, so the view must already have layout
            // params, which means it has been added to a parent.
            v.layoutParams.height = value
            v.alpha = scale
            v.requestLayout()
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            // Callers use the callback to chain steps, such as setting the view to GONE or
            // starting the next animation once this one finishes.
            override fun onAnimationEnd(animation: Animator) {
                callback()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.start()
    }
}
