/*
 * Builds the date and time section of the create-event screen from inflated child rows, each of
 * which opens a DatePicker below it when tapped. onFinishInflate wires every row's click handler
 * and every picker's change listener, and setData later fills the rows from a CreateEventDateTime
 * and switches between availability mode and normal mode. Picker changes update the row text and
 * are passed to the host through the public callback properties, as minutes, milliseconds, weeks
 * or a flag. The fields isPickerExpanded and lastExpanded* record the one picker that is open, so
 * opening another picker first collapses it through chained height animations. The repeating
 * options container is shown and hidden by its own animators.
 */
package com.talbebex.android.ui.screens.events.create.additionals.date_time

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import com.talbebex.android.App
import com.talbebex.android.R
import com.talbebex.android.base.utils.DimensionUtils
import com.talbebex.android.base.utils.regionalFormat
import com.talbebex.android.ui.screens.events.create.CreateEventDateTime
import com.talbebex.android.ui.wigets.CreateEventRowView
import com.talbebex.android.ui.wigets.timepicker.DatePicker
import java.util.Calendar

class CreateEventDateTimeView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * This flag and the three lastExpanded references below describe the currently open picker.
     * animatePickerExpand sets all four together, and collapse clears only the flag. Expand relies
     * on the references being non-null whenever the flag is true.
     */
    private var isPickerExpanded = false
    private var lastExpandedRow: CreateEventRowView? = null
    private var lastExpandedPiker: DatePicker? = null
    private var lastExpandedContainer: ViewGroup? = null
    /**
     * Kept so that showRepeatingOptions can cancel a hide that is still running. If it were not
     * cancelled, that hide's end listener would set the container to GONE after it had been shown.
     */
    private var repeatingHideAnimator: ValueAnimator? = null

    /**
     * Every view lookup below is lazy, so the first access caches the result. None of them may be
     * read before onFinishInflate, because the child views do not exist until then.
     */
    private val startRow: CreateEventRowView by lazy {
        findViewById(R.id.create_event_set_date_row_start)
    }

    private val datePicker: DatePicker by lazy {
        findViewById(R.id.create_event_set_date_start_picker)
    }

    private val sessionLengthPicker: DatePicker by lazy {
        findViewById(R.id.create_event_set_date_session_length_picker)
    }

    private val betweenSessionsPicker: DatePicker by lazy {
        findViewById(R.id.create_event_set_date_between_sessions_picker)
    }

    private val durationRow: CreateEventRowView by lazy {
        findViewById(R.id.create_event_set_date_row_duration)
    }

    private val durationPicker: DatePicker by lazy {
        findViewById(R.id.create_event_set_date_duration_picker)
    }

    private val forPicker: DatePicker by lazy {
        findViewById(R.id.create_event_set_date_week_picker)
    }

    private val containerStart: LinearLayout by lazy {
        findViewById(R.id.create_event_set_date_container_start)
    }

    private val containerDuration: LinearLayout by lazy {
        findViewById(R.id.create_event_set_date_container_duration)
    }

    private val containerRepeating: LinearLayout by lazy {
        findViewById(R.id.create_event_set_date_container_repeating)
    }

    private val containerSessionLength: LinearLayout by lazy {
        findViewById(R.id.create_event_set_date_container_session_length)
    }

    private val containerBetweenSessions: LinearLayout by lazy {
        findViewById(R.id.create_event_set_date_container_between_sessions)
    }

    private val containerFor: LinearLayout by lazy {
        findViewById(R.id.create_event_set_date_container_for)
    }

    private val repeatingEventRow: CreateEventRowView by lazy {
        findViewById(R.id.create_event_set_date_row_repeating)
    }

    private val selectedDaysRow: CreateEventRowView by lazy {
        findViewById(R.id.create_event_set_date_selected_days)
    }

    private val forRow: CreateEventRowView by lazy {
        findViewById(R.id.create_event_set_date_for)
    }
    private val sessionLength: CreateEventRowView by lazy {
        findViewById(R.id.create_event_set_date_row_session_length)
    }
    private val betweenSession: CreateEventRowView by lazy {
        findViewById(R.id.create_event_set_date_row_between_sessions)
    }


    /**
     * Each callback defaults to a no-op lambda, and the host replaces it. The picker and row
     * listeners attached in onFinishInflate invoke these callbacks.
     */
    var onSessionLengthsSelected: ((Int) -> Unit) = {
        // Set the session length in minutes (e.g. 1h 30min -> 90 minutes).
    }

    var onBetweenSessionLengthsSelected: ((Int) -> Unit) = {
        // Set the between session length in minutes (e.g. 1h 30min -> 90 minutes).
    }

    var onStartDateSelected: ((Long) -> Unit) = {
        // Set the start date of the event as time in milliseconds.
    }

    var onDurationSelected: ((Int) -> Unit) = {
        // Set the duration of the event in minutes (e.g. 1h 30min -> 90 minutes).
    }

    var onRepeatingEventClicked: ((Boolean) -> Unit) = {
        // Indicate event is repeating or not (repeating == true)
    }

    var onWeekSelected: ((Int) -> Unit) = {
        // Set the number of weeks for the event to repeat
    }

    var onSelectedDaysClick: (() -> Unit) = {
        // Handle selected days row click
    }

    /**
     * Each init method attaches a click handler and a change listener, then fills its row from the
     * picker's current value. setData overwrites those texts later with the event's own values.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        initStartRow()
        initDurationRow()
        initForRow()
        initRepeatingEvent()
        initSelectedDays()
        initSessionLengthRow()
        initTimeBetweenSessionsRow()
    }

    /**
     * Fills every row and picker from the event. It then chooses availability mode, which shows
     * the session length and gap rows and hides repeating, or normal mode. In normal mode, the
     * repeating section is hidden either for a business update or when the event is not repeating.
     */
    fun setData(
        eventDateTime: CreateEventDateTime,
        isBusiness: Boolean, isAvailability: Boolean,
        isUpdateEvent: Boolean
    ) {
        setStartRowTime(eventDateTime.start)
        // Converts minutes to a time of day so the picker can hold a duration. For example, 90
        // minutes gives 1 hour and 30 minutes, which becomes today at 01:30 and is shown as
        // "1:30".
        val hours = eventDateTime.durationMin / 60
        val minutes = eventDateTime.durationMin - hours * 60
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hours)
            set(Calendar.MINUTE, minutes)
        }
        val durationTime = calendar.timeInMillis
        setDurationRowTime(durationTime)
        durationPicker.setTime(calendar.timeInMillis)
        datePicker.setTime(eventDateTime.start)

        // Writes the week count here because the availability branch never calls setForWeeks. A
        // count of 1 takes the singular string; 0, 2 and higher take the plural.
        forRow.setSecondaryText(
            if (eventDateTime.weeks == 1) {
                "${eventDateTime.weeks} ${context.getString(R.string.create_event_week)}"
            } else {
                "${eventDateTime.weeks} ${context.getString(R.string.create_event_weeks)}"
            }
        )
        // The row shows only the number of selected dates, not the dates themselves.
        setSelectedDaysCount(eventDateTime.selectedDate.size)

        // Availability mode relabels start and duration as a window. Session length and the gap
        // between sessions are in minutes and go straight into the row text, so 45 becomes "45"
        // followed by the minutes string.
        if (isAvailability) {
            startRow.setPrimaryText(context.getString(R.string.create_event_window_start))
            durationRow.setPrimaryText(context.getString(R.string.create_event_window_length))

            containerSessionLength.visibility = View.VISIBLE
            containerBetweenSessions.visibility = View.VISIBLE
            repeatingEventRow.visibility = View.GONE
            containerRepeating.visibility = View.GONE
            sessionLengthPicker.setTimeInMinutes(eventDateTime.sessionLengthMin.toLong())
            betweenSessionsPicker.setTimeInMinutes(eventDateTime.betweenSessionLengthMin.toLong())
            setSessionLengthRowTime(eventDateTime.sessionLengthMin.toLong())
            setBetweenSessionsRowTime(eventDateTime.betweenSessionLengthMin.toLong())
        } else {
            // The container is made visible first, and setIsRepeating below may hide it again when
            // the event is not repeating.
            containerRepeating.visibility = View.VISIBLE
            repeatingEventRow.visibility = View.VISIBLE
            containerSessionLength.visibility = View.GONE
            containerBetweenSessions.visibility = View.GONE
            setForWeeks(eventDateTime.weeks)
            forPicker.setWeeks(eventDateTime.weeks)
            setIsRepeating(eventDateTime.isRepeating)
            // For a business event being updated, the repeating row and its options stay hidden
            // whatever isRepeating says.
            if (isBusiness && isUpdateEvent) {
                containerRepeating.visibility = View.GONE
                repeatingEventRow.visibility = View.GONE
            }
        }
        // Non-business events never show the toggle row, in either mode. containerRepeating keeps
        // whatever visibility the branches above gave it.
        if (!isBusiness) {
            repeatingEventRow.visibility = View.GONE
        }
    }

    fun setForWeeks(weeks: Int) {
        // Update the "For" row with the selected number of weeks.
        forRow.setSecondaryText(
            if (weeks == 1) {
                "$weeks ${context.getString(R.string.create_event_week)}"
            } else {
                "$weeks ${context.getString(R.string.create_event_weeks)}"
            }
        )
    }

    /**
     * A count of zero clears the text instead of showing "0".
     */
    private fun setSelectedDaysCount(selectedDays: Int) {
        // Update the selected days count in the secondary text.
        if (selectedDays != 0) {
            selectedDaysRow.setSecondaryText("$selectedDays ${context.getString(R.string.create_event_selected)}")
        } else {
            // Set an empty string to avoid displaying anything.
            selectedDaysRow.setSecondaryText("")
        }
    }

    /**
     * Whether to open or close depends on the picker's visibility. This picker sits in
     * containerSessionLength, so it uses a multiplier of 1.
     */
    private fun initSessionLengthRow() {
        // Handle session length row click
        sessionLength.setOnClickListener {
            // Expand/Collapse session length picker
            if (sessionLengthPicker.visibility == View.GONE) {
                animatePickerExpand(sessionLengthPicker, containerSessionLength, sessionLength)
            } else {
                animatePickerCollapse(
                    sessionLengthPicker,
                    containerSessionLength, sessionLength
                ) {}
            }
        }

        // Initialize session length row with the current time from session length picker
        val initialTime = sessionLengthPicker.getTimeInMillis()
        // Only the hour and minute of the picker's time are used, and its date is ignored. For
        // example, 01:30 gives 60 + 30 = 90 minutes.
        val initialCalendar = Calendar.getInstance().apply { timeInMillis = initialTime }
        setSessionLengthRowTime(initialCalendar[Calendar.HOUR_OF_DAY] * 60L + initialCalendar[Calendar.MINUTE])

        // Set listener for time change in session length picker
        sessionLengthPicker.setOnTimeChangedListener(object :
            DatePicker.OnTimeChangedListener {
            override fun onTimeChanged(time: Long) {
                val selectedTime = Calendar.getInstance().apply {
                    timeInMillis = time
                }

                val hours = selectedTime[Calendar.HOUR_OF_DAY]
                val minutes = selectedTime[Calendar.MINUTE]
                // The row text takes the value as a Long, while the callback receives the same
                // minutes as an Int.
                setSessionLengthRowTime(hours * 60L + minutes)

                // Update selected session length in minutes (e.g. 1h 30min -> 90 minutes)
                onSessionLengthsSelected(hours * 60 + minutes)
            }
        })
    }

    private fun setSessionLengthRowTime(time: Long) {
        // Update the session length row secondary text with the provided time.
        sessionLength.setSecondaryText("$time ${context.getString(R.string.create_event_minutes)}")
    }

    private fun setBetweenSessionsRowTime(time: Long) {
        // Update the between sessions row secondary text with the provided time.
        betweenSession.setSecondaryText("$time ${context.getString(R.string.create_event_minutes)}")
    }

    /**
     * Mirrors initSessionLengthRow for the gap between sessions, using containerBetweenSessions.
     */
    private fun initTimeBetweenSessionsRow() {
        // Handle between sessions row click
        betweenSession.setOnClickListener {
            // Expand/Collapse between sessions picker
            if (betweenSessionsPicker.visibility == View.GONE) {
                animatePickerExpand(betweenSessionsPicker, containerBetweenSessions, betweenSession)
            } else {
                animatePickerCollapse(
                    betweenSessionsPicker,
                    containerBetweenSessions, betweenSession
                ) {}
            }
        }

        // Initialize between sessions row with the current time from between sessions picker
        val initialTime = betweenSessionsPicker.getTimeInMillis()
        val initialCalendar = Calendar.getInstance().apply { timeInMillis = initialTime }
        // The picker's time of day is converted to minutes, for example 00:15 gives 15.
        setBetweenSessionsRowTime(initialCalendar[Calendar.HOUR_OF_DAY] * 60L + initialCalendar[Calendar.MINUTE])

        // Set listener for time change in between sessions picker
        betweenSessionsPicker.setOnTimeChangedListener(object :
            DatePicker.OnTimeChangedListener {
            override fun onTimeChanged(time: Long) {
                val selectedTime = Calendar.getInstance().apply {
                    timeInMillis = time
                }

                val hours = selectedTime[Calendar.HOUR_OF_DAY]
                val minutes = selectedTime[Calendar.MINUTE]
                setBetweenSessionsRowTime(hours * 60L + minutes)

                // Update selected Between session length in minutes (e.g. 1h 30min -> 90 minutes)
                onBetweenSessionLengthsSelected(hours * 60 + minutes)
            }
        })
    }

    /**
     * Sets the container's visibility directly, with no animation. setData uses this path, while
     * the toggle listener animates the change instead.
     */
    private fun setIsRepeating(isRepeating: Boolean) {
        // Set the repeating event toggle state.
        repeatingEventRow.setIsToggleChecked(isRepeating)
        if (isRepeating) {
            containerRepeating.visibility = View.VISIBLE
        } else {
            containerRepeating.visibility = View.GONE
        }
    }

    /**
     * The start picker holds a full date and time, so its milliseconds are passed on unchanged.
     */
    private fun initStartRow() {
        // Handle start date row click
        startRow.setOnClickListener {
            if (datePicker.visibility == View.GONE) {
                animatePickerExpand(datePicker, containerStart, startRow)
            } else {
                animatePickerCollapse(datePicker, containerStart, startRow) {}
            }
        }

        // Initialize start row with the current time from picker
        val initialTime = datePicker.getTimeInMillis()
        setStartRowTime(initialTime)

        // Set listener for time change in date picker
        datePicker.setOnTimeChangedListener(object :
            DatePicker.OnTimeChangedListener {
            override fun onTimeChanged(time: Long) {
                setStartRowTime(time)
                onStartDateSelected(time)
            }
        })
    }

    /**
     * Labels the date part relative to now. A time on today's year and day of year shows the today
     * string, and one on now plus one day shows the tomorrow string. Because add() rolls the year,
     * the last day of a year correctly treats the first day of the next year as tomorrow.
     */
    private fun setStartRowTime(time: Long) {
        // Format the start date time and update the start row secondary text
        val selectedTime = Calendar.getInstance()
        val currentTime = Calendar.getInstance()
        val tomorrowTime = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }
        selectedTime.timeInMillis = time

        // Comparing both year and day of year keeps the same day number in a different year from
        // matching.
        val datePart = when {
            selectedTime[Calendar.YEAR] == currentTime[Calendar.YEAR] &&
                selectedTime[Calendar.DAY_OF_YEAR] == currentTime[Calendar.DAY_OF_YEAR] -> {
                // Today
                context.getString(R.string.create_event_today)
            }

            selectedTime[Calendar.YEAR] == tomorrowTime[Calendar.YEAR] &&
                selectedTime[Calendar.DAY_OF_YEAR] == tomorrowTime[Calendar.DAY_OF_YEAR] -> {
                // Tomorrow
                context.getString(R.string.create_event_tomorrow)
            }

            else -> {
                // Format date to 'd/MM/yy'
                selectedTime.regionalFormat(context, "d/MM/yy")
            }
        }

        val formattedTime = selectedTime.regionalFormat(context, App.PHONE_TIME_FORMAT)

        // The row shows the date part and the time separated by a comma, for example the tomorrow
        // string, then a comma, then the time.
        startRow.setSecondaryText("$datePart, $formattedTime")
    }

    /**
     * The duration picker stores the duration as a time of day, as set up in setData, so its hour
     * and minute carry the length.
     */
    private fun initDurationRow() {
        // Handle duration row click
        durationRow.setOnClickListener {
            if (durationPicker.visibility == View.GONE) {
                animatePickerExpand(durationPicker, containerDuration, durationRow)
            } else {
                animatePickerCollapse(durationPicker, containerDuration, durationRow) {}
            }
        }

        // Initialize duration row with the current time from picker
        val initialTime = durationPicker.getTimeInMillis()
        setDurationRowTime(initialTime)

        // Set listener for time change in duration picker
        durationPicker.setOnTimeChangedListener(object :
            DatePicker.OnTimeChangedListener {
            override fun onTimeChanged(time: Long) {
                setDurationRowTime(time)

                val selectedTime = Calendar.getInstance().apply {
                    timeInMillis = time
                }
                // Update selected duration in minutes (e.g. 1h 30min -> 90 minutes)
                val hours = selectedTime[Calendar.HOUR_OF_DAY]
                val minutes = selectedTime[Calendar.MINUTE]
                // For example, a picker at 02:05 reports 2 × 60 + 5 = 125 minutes.
                onDurationSelected(hours * 60 + minutes)
            }
        })
    }

    private fun setDurationRowTime(time: Long) {
        // Format the duration time and update the duration row secondary text
        val selectedTime = Calendar.getInstance()
        selectedTime.timeInMillis = time

        // The 24-hour pattern without a leading zero shows 125 minutes as "2:05". Only durations
        // under a day can be shown this way.
        val formattedTime = selectedTime.regionalFormat(context, "H:mm")

        durationRow.setSecondaryText(formattedTime)
    }

    /**
     * The toggle listener reports the new state to the host before it animates the repeating
     * options.
     */
    private fun initRepeatingEvent() {
        // Initialize repeating event toggle and its listener
        repeatingEventRow.setToggleListener(object : CreateEventRowView.OnToggleSwitchListener {
            override fun onToggleSwitched(isExpanded: Boolean) {
                onRepeatingEventClicked(isExpanded)
                if (isExpanded) {
                    showRepeatingOptions()
                } else {
                    hideRepeatingOptions()
                }
            }
        })
        // Clicking the row toggles the repeating switch
        repeatingEventRow.setOnClickListener {
            // The new toggle state comes from the container's visibility, not from the toggle. A
            // GONE container asks for checked, and a visible one for unchecked.
            repeatingEventRow.setIsToggleChecked(containerRepeating.visibility == View.GONE)
        }
    }

    /**
     * The week picker lives inside containerRepeating, so expand and collapse animate that
     * container with a multiplier of 2.
     */
    private fun initForRow() {
        // Handle "For" row click to show or hide the week picker
        forRow.setOnClickListener {
            if (forPicker.visibility == View.GONE) {
                animatePickerExpand(forPicker, containerRepeating, forRow)
            } else {
                animatePickerCollapse(forPicker, containerRepeating, forRow) {}
            }
        }

        // Initialize "For" row with the current weeks from week picker
        setForWeeks(forPicker.getSelectedWeeks())

        // Listen for changes in the week picker and update the row accordingly
        forPicker.setOnWeeksChangedListener(object : DatePicker.OnWeeksChangedListener {
            override fun onWeeksChanged(selectedWeeks: Int) {
                setForWeeks(selectedWeeks)
                onWeekSelected(selectedWeeks)
            }
        })
    }

    private fun initSelectedDays() {
        // Handle selected days row click
        selectedDaysRow.setOnClickListener {
            onSelectedDaysClick()
        }
    }

    /**
     * The hide animator is cancelled before VISIBLE is set. Android runs the end listener on
     * cancel, and that listener sets GONE, so setting VISIBLE afterwards keeps the container
     * shown.
     */
    private fun showRepeatingOptions() {
        repeatingHideAnimator?.cancel()
        containerRepeating.visibility = View.VISIBLE

        // Cancel any ongoing animation
        containerRepeating.animation?.cancel()

        // Calculate target height based on visibility of forPicker
        val targetHeight = if (forPicker.visibility == View.GONE) {
            DimensionUtils.dpToPx(context, 88)
        } else {
            DimensionUtils.dpToPx(context, 88) + forPicker.height
        }

        // Grows the explicit layout height from 0 over 120 ms. The final target height is left set
        // on the layout params.
        ValueAnimator.ofInt(0, targetHeight).apply {
            duration = 120
            interpolator = AccelerateInterpolator()
            addUpdateListener { animator ->
                val animatedValue = animator.animatedValue as Int
                containerRepeating.layoutParams.height = animatedValue
                containerRepeating.requestLayout()
            }
            start()
        }
    }

    private fun hideRepeatingOptions() {
        // Cancel any ongoing animation
        containerRepeating.animation?.cancel()

        // Shrinks from the current measured height to 0. GONE is set only when the animation ends,
        // so the contents stay laid out while they shrink.
        repeatingHideAnimator = ValueAnimator.ofInt(containerRepeating.height, 0).apply {
            duration = 120
            interpolator = AccelerateInterpolator()
            addUpdateListener { animator ->
                val animatedValue = animator.animatedValue as Int
                containerRepeating.layoutParams.height = animatedValue
                containerRepeating.requestLayout()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    containerRepeating.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
    }

    /**
     * When another picker is open, it is collapsed first, and this method runs again from the
     * collapse's end callback. By then the flag is false, so the else branch opens the requested
     * picker. A click on the open picker's own row never reaches here, because its visibility
     * sends it to the collapse branch.
     */
    private fun animatePickerExpand(
        picker: DatePicker,
        pickerContainer: ViewGroup,
        rowView: CreateEventRowView
    ) {
        if (isPickerExpanded) {
            // Collapse the currently expanded picker
            animatePickerCollapse(
                lastExpandedPiker!!,
                lastExpandedContainer!!,
                lastExpandedRow!!
            ) {
                // Expand the requested picker once the collapse has finished
                animatePickerExpand(picker, pickerContainer, rowView)
            }
        } else {
            isPickerExpanded = true
            lastExpandedPiker = picker
            lastExpandedContainer = pickerContainer
            lastExpandedRow = rowView
            // Show the picker
            picker.visibility = View.VISIBLE
            // The picker's height is only known after it has been laid out as VISIBLE, so the
            // animation starts in a one-time pre-draw listener. The listener removes itself on its
            // first call and returns true so the frame still draws.
            picker.viewTreeObserver.addOnPreDrawListener(
                object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        picker.viewTreeObserver.removeOnPreDrawListener(this)

                        // The container grows to the picker plus one row. For example, with a 56
                        // px row and a 300 px picker, a normal container goes from 56 to 356. The
                        // repeating container starts from 112 because of the multiplier.
                        val targetHeight = picker.height + rowView.height
                        val multiply = if (pickerContainer.id == containerRepeating.id) 2 else 1

                        // Starts the picker's fade-in together with a second height animator on
                        // the same container. Both run for 180 ms.
                        animateRowScale(
                            picker,
                            pickerContainer,
                            rowView.height,
                            targetHeight
                        ) {}

                        // Sets the starting height before the animator runs, so the first frame
                        // does not use the container's previous height.
                        pickerContainer.layoutParams.height = rowView.height * multiply
                        pickerContainer.requestLayout()

                        val valueAnimator =
                            ValueAnimator.ofInt(rowView.height * multiply, targetHeight)
                        valueAnimator.duration = 180
                        valueAnimator.addUpdateListener { animation ->
                            val animatedValue = animation.animatedValue as Int
                            pickerContainer.layoutParams?.apply {
                                this.height = animatedValue
                                pickerContainer.requestLayout()
                            }
                        }

                        valueAnimator.start()

                        return true
                    }
                }
            )
        }
    }

    private fun animatePickerCollapse(
        picker: DatePicker,
        pickerContainer: ViewGroup,
        rowView: CreateEventRowView,
        callback: () -> Unit
    ) {
        // The flag is cleared at once, so a click on another row during the collapse goes straight
        // to the expand branch.
        isPickerExpanded = false
        // The repeating container holds two rows
        val multiply = if (pickerContainer.id == containerRepeating.id) 2 else 1
        // The picker is hidden only when this animation ends. Until then its row click still sees
        // VISIBLE and takes the collapse branch again.
        animateRowScale(
            picker,
            pickerContainer,
            picker.height + rowView.height,
            rowView.height
        ) {
            picker.visibility = View.GONE
        }

        // Shrinks from the picker plus one row to the row height times the multiplier. With a 56
        // px row and a 300 px picker, the repeating container goes from 356 to 112.
        val valueAnimator = ValueAnimator.ofInt(
            picker.height + rowView.height,
            rowView.height * multiply
        )
        valueAnimator.duration = 180

        valueAnimator.addUpdateListener { animation ->
            val animatedValue = animation.animatedValue as Int
            pickerContainer.layoutParams?.apply {
                height = animatedValue
            }
            pickerContainer.requestLayout()
        }

        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                Unit
            }

            override fun onAnimationEnd(animation: Animator) {
                // Runs after the height animation ends. animatePickerExpand uses this to open the
                // next picker, and the row handlers pass an empty lambda.
                callback.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {
                Unit
            }

            override fun onAnimationRepeat(animation: Animator) {
                Unit
            }
        })

        valueAnimator.start()
    }

    /**
     * The direction comes from comparing the two heights. Growing fades the picker in from 0 to 1,
     * and shrinking fades it out, each over 180 ms while the container height follows. finishAnim
     * runs when the height animation ends.
     */
    private fun animateRowScale(
        picker: View,
        container: ViewGroup,
        currentHeight: Int,
        nextHeight: Int,
        finishAnim: () -> Unit
    ) {
        if (currentHeight < nextHeight) {
            // Fade the picker in
            picker.alpha = 0F
            picker.animate().alpha(1.0F).setDuration(180)
        } else {
            // Fade the picker out
            picker.alpha = 1.0F
            picker.animate().alpha(0F).setDuration(180)
        }

        val valueAnimator =
            ValueAnimator.ofInt(currentHeight, nextHeight)
        valueAnimator.addUpdateListener { animation ->
            val animatedValue = animation.animatedValue as Int
            container.layoutParams?.apply {
                height = animatedValue
            }
            container.requestLayout()
        }
        valueAnimator.duration = 180
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                Unit
            }

            override fun onAnimationEnd(animation: Animator) {
                finishAnim.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {
                Unit
            }

            override fun onAnimationRepeat(animation: Animator) {
                Unit
            }
        })
        valueAnimator.start()
    }
}
