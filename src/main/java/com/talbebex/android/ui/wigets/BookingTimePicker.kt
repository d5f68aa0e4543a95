/*
 * Lets the user drag a fixed-width green slider along a time scale between a start and an end time
 * to choose a booking start. The outer layout inflates its views, shows the two range ends as
 * labels and holds the shared state: range, session length, selected time and listener. The inner
 * SliderView reads and writes that state directly. On every measure the slider recomputes its
 * pixel scale from the range and its width, snaps its position and resets the selection to the
 * start. Each drag maps the slider's left edge to minutes, rounds to five minutes, moves the
 * floating time label and notifies the listener.
 */
package com.talbebex.android.ui.wigets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import com.talbebex.android.App
import com.talbebex.android.R
import com.talbebex.android.base.utils.DateUtils
import com.talbebex.android.base.utils.DimensionUtils
import com.talbebex.android.base.utils.regionalFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

/**
 * It's time booking picker. User should drag pointer to needed time booking start.
 */
class BookingTimePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Both ends default to the moment of creation, and init() then moves timeEnd later. These
     * property initializers must stay above the init block, because Kotlin runs them and the init
     * block in declaration order.
     */
    private var timeStart = System.currentTimeMillis()
    private var timeEnd = System.currentTimeMillis()
    /**
     * Session length in minutes. It sets the slider's pixel width, and if it is longer than the
     * range, the selection stays pinned to timeStart.
     */
    private var sessionLength = 120
    private var selectedTime = timeStart
    private var onTimeChangedListener: OnTimeChangedListener? = null

    /**
     * These views are bound by ButterKnife in setUpChildView, so they can only be used after that
     * call.
     */
    @BindView(R.id.booking_time_picker_picker)
    lateinit var sliderContainer: FrameLayout
    @BindView(R.id.booking_time_picker_tv_start)
    lateinit var tvStart: TextView
    @BindView(R.id.booking_time_picker_tv_end)
    lateinit var tvEnd: TextView
    @BindView(R.id.booking_time_picker_tv_time)
    lateinit var tvTime: TextView

    private lateinit var sliderView: SliderView

    init {
        init()
    }

    /**
     * Each range or length setter relabels the ends and requests layout, so the slider's next
     * measure recomputes its scale and resets the selection.
     */
    fun setTimeStart(timeStart: Long) {
        this.timeStart = timeStart
        initTime()
    }

    fun setTimeEnd(timeEnd: Long) {
        this.timeEnd = timeEnd
        initTime()
    }

    /**
     * Truncates the stored time to the whole minute, so 10:17:42.500 becomes 10:17:00.000. Seconds
     * can be non-zero because setUpTime derives the time from a pixel fraction.
     */
    fun getSelectedTime(): Long {
        val calendar = Calendar.getInstance()
        calendar.time = Date(selectedTime)
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    /**
     * The slider is not moved here, and SliderView.init() replaces this value with timeStart on
     * its next measure pass.
     */
    fun setSelectedTime(selectedTime: Long) {
        this.selectedTime = selectedTime
    }

    /**
     * Set session length in minutes
     */
    fun setSessionLength(sessionLengthInMinutes: Int) {
        sessionLength = sessionLengthInMinutes
        initTime()
    }

    interface OnTimeChangedListener {
        fun onTimeChanged(time: Long)
    }

    fun setOnTimeChangedListener(onTimeChangedListener: OnTimeChangedListener) {
        this.onTimeChangedListener = onTimeChangedListener
    }

    /**
     * The default end is timeStart plus four hours with the minute forced to 15, so a start of
     * 10:40 gives an end of 14:15. The steps run in this order because the slider container and
     * the labels exist only after inflation and binding.
     */
    private fun init() {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeStart
        calendar.add(Calendar.HOUR_OF_DAY, 4)
        calendar[Calendar.MINUTE] = 15
        timeEnd = calendar.timeInMillis
        setUpChildView()
        setUpSliderView()
        initTime()
    }

    private fun initTime() {
        val startTimeCal = DateUtils.createFrom(timeStart)
        tvStart.text = startTimeCal.regionalFormat(context)
        val endTimeCal = DateUtils.createFrom(timeEnd)
        tvEnd.text = endTimeCal.regionalFormat(context)
        sliderView.requestLayout()
        requestLayout()
    }

    /****
     * Initialize picker ui
     */
    private fun setUpChildView() {
        // Stops a second call from inflating and binding a second copy of the layout.
        if (childCount == 0) {
            val view = LayoutInflater.from(context).inflate(R.layout.booking_time_picker, this, false)
            addView(view)
            ButterKnife.bind(this, view)
        }
    }

    private fun setUpSliderView() {
        // Adds the slider only once, and sliderView is assigned only inside this branch.
        if (sliderContainer.childCount == 0) {
            sliderView = SliderView(context)
            sliderContainer.addView(sliderView)
        }
    }

    /**
     * Draws the scale and the slider and handles the drag. It keeps its own geometry fields but
     * reads and writes the outer picker's times, listener and tvTime directly.
     */
    private inner class SliderView : View, View.OnTouchListener {
        private val colorPlaceholder: Int = ContextCompat.getColor(getContext(), R.color.GCUIPlaceholder)
        private val colorGreen: Int = ContextCompat.getColor(getContext(), R.color.GCUIGreen)
        private val p: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val calendar = Calendar.getInstance()
        /**
         * Measured width in pixels. This field hides View.getWidth(), which the touch code calls
         * explicitly where it needs the laid-out width.
         */
        private var width = 0f
        /**
         * The slider's left edge in screen coordinates, computed as if the view were centred
         * horizontally on the display.
         */
        private var globalSliderPosition = 0
        private var screenWidth = 0
        /**
         * The slider's left edge in view pixels. Time is derived from it at one scaleStep of
         * pixels per five minutes.
         */
        private var sliderPos = 0f
        private var _height = 0
        private var startX = 0
        private var isSwipeStart = false
        private var offset = 0
        private var sliderOffset = 0f
        private var sliderWidth = 0f
        private var sliderSelectorWidth = 0
        private var hours = 0
        private var minutes = 0
        private var scaleStepsCount = 0
        private var scaleStep = 0f
        private var scalePointsCount = 0

        constructor(context: Context) : super(context) {
            setOnTouchListener(this)
        }

        constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
            setOnTouchListener(this)
        }

        constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
            setOnTouchListener(this)
        }

        /**
         * Geometry and selection are rebuilt on every measure pass, so any layout change snaps the
         * slider and resets the selection to timeStart.
         */
        public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            init()
        }

        override fun onDraw(canvas: Canvas) {
            p.color = colorPlaceholder
            p.strokeWidth = width / 100
            var startSliderPos = 0f
            calendar.timeInMillis = timeStart
            // Runs once per five-minute point from timeStart. When the start minute is a multiple
            // of five, only minutes 0, 15, 30 and 45 pass the modulo-3 test. Minute 0 is also
            // divisible by 4 and gets the long tick (inset height/9), while 15, 30 and 45 get the
            // shorter tick (inset height/3.5). The first point is never drawn.
            for (i in 0 until scalePointsCount) {
                val minutes = calendar[Calendar.MINUTE]
                if (minutes % 3 == 0 && i != 0) {
                    var start: Float
                    var stop: Float
                    if (minutes % 4 != 0) {
                        start = (_height / 3.5).toInt().toFloat()
                        stop = (_height - _height / 3.5).toInt().toFloat()
                    } else {
                        start = (_height / 9).toFloat()
                        stop = (_height - _height / 9).toFloat()
                    }
                    canvas.drawLine(startSliderPos, start, startSliderPos, stop, p)
                }
                calendar.add(Calendar.MINUTE, 5)
                startSliderPos += scaleStep
            }
            p.color = colorGreen
            p.alpha = 220
            p.style = Paint.Style.FILL
            // The slider is a filled rectangle between two triangles, each sliderSelectorWidth
            // wide, pointing outward from its ends. Each triangle reaches one pixel into the
            // rectangle.
            val pathLeft = Path()
            pathLeft.moveTo(sliderPos, (_height / 2).toFloat())
            pathLeft.lineTo(sliderPos + sliderSelectorWidth + 1, (_height / 3).toFloat())
            pathLeft.lineTo(sliderPos + sliderSelectorWidth + 1, (_height - _height / 3).toFloat())
            pathLeft.lineTo(sliderPos, (_height / 2).toFloat())
            val pathRight = Path()
            pathRight.moveTo(sliderPos + sliderWidth, (_height / 2).toFloat())
            pathRight.lineTo(sliderPos + sliderWidth - sliderSelectorWidth - 1, (_height - _height / 3).toFloat())
            pathRight.lineTo(sliderPos + sliderWidth - sliderSelectorWidth - 1, (_height / 3).toFloat())
            pathRight.lineTo(sliderPos + sliderWidth, (_height / 2).toFloat())
            canvas.drawPath(pathLeft, p)
            canvas.drawPath(pathRight, p)
            canvas.drawRect(sliderPos + sliderSelectorWidth, 0f, sliderPos + sliderWidth - sliderSelectorWidth, _height.toFloat(), p)
            super.onDraw(canvas)
        }

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                // A drag only starts within width/7 of the slider's centre. Returning false
                // refuses the gesture, so its later events do not reach this listener.
                MotionEvent.ACTION_DOWN -> {
                    val sliderStartX = (width / 7).toInt()
                    if (event.x > sliderPos - sliderStartX + sliderWidth / 2 && event.x < sliderPos + sliderStartX + sliderWidth / 2) {
                        startX = event.x.toInt()
                    } else {
                        return false
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    // The swipe flag and offset are set once the finger has moved more than
                    // width/20 from the down point.
                    if (!(abs(event.x - startX) < sliderOffset)) {
                        if (!isSwipeStart) offset = (event.x - startX).toInt()
                        isSwipeStart = true
                    }
                    // Centres the slider on the finger. Positions past either end are clamped to
                    // the track.
                    var xPos = event.x.toInt() - sliderWidth / 2
                    Log.d("BookingTimePicker", xPos.toString() + "")
                    if (xPos >= 0 && xPos <= getWidth() - sliderWidth) {
                        sliderPos = xPos
                        setUpTime()
                    }
                    // At the left end the selection is set to timeStart directly, without
                    // notifying the listener.
                    if (xPos < 0) {
                        sliderPos = 0f
                        selectedTime = timeStart
                    }
                    if (xPos > getWidth() - sliderWidth) {
                        sliderPos = (width - sliderWidth).toInt().toFloat()
                        setUpTime()
                    }
                    // Converts the edge to screen coordinates as if the view were centred. The
                    // label's right edge then sits half of (sliderWidth + sliderSelectorWidth)
                    // past that point.
                    globalSliderPosition = (sliderPos + (screenWidth - width) / 2).toInt()
                    tvTime.text = DateUtils.createFrom(selectedTime).regionalFormat(context, App.PHONE_TIME_FORMAT)
                    tvTime.x = globalSliderPosition - tvTime.width + (sliderWidth + sliderSelectorWidth) / 2
                    invalidate()
                }
                // Release only clears the gesture state. The slider stays where it was left and is
                // not snapped.
                MotionEvent.ACTION_UP -> {
                    startX = 0
                    offset = 0
                    isSwipeStart = false
                }
            }
            return true
        }

        private fun specifySliderPosition() {
            // Snaps the left edge down to a whole scale step. With scaleStep 10 and sliderPos 37,
            // (47 % 10) = 7 is removed, leaving 30.
            sliderPos -= (sliderPos + scaleStep) % scaleStep
            globalSliderPosition = (sliderPos + (screenWidth - width) / 2).toInt()
        }

        /**
         * obtainValues must run first, because snapping uses the scaleStep it computes.
         */
        private fun init() {
            obtainValues()
            specifySliderPosition()
            selectedTime = timeStart
            tvTime.text = DateUtils.createFrom(selectedTime).regionalFormat(context, App.PHONE_TIME_FORMAT)
            tvTime.x = globalSliderPosition - tvTime.width + (sliderWidth + sliderSelectorWidth) / 2
        }

        private fun setUpTime() {
            // The selection moves only when the session fits inside the range, measured in
            // minutes; otherwise it stays at timeStart.
            if (sessionLength <= (timeEnd - timeStart) / (1000 * 60)) {
                calendar.timeInMillis = timeStart
                calendar.add(Calendar.MINUTE, Math.round(sliderPos / scaleStep * 5 + 0.5).toInt())
                tvTime.x = (globalSliderPosition - tvTime.width / 2).toFloat()
                // Each scaleStep of pixels is five minutes. With scaleStep 10 and sliderPos 37,
                // that is 3.7 × 5 = 18.5 minutes after timeStart.
                selectedTime = (timeStart + sliderPos / scaleStep * 5f * 60f * 1000f).toLong()
                calendar.timeInMillis = selectedTime
                // Rounds the minute to the nearest multiple of five, rounding up on a remainder of
                // 3 or more: 17 becomes 15 and 18 becomes 20. A result of 60 is accepted by the
                // lenient default Calendar and rolls into the next hour. Seconds are left as
                // computed.
                if (calendar[Calendar.MINUTE] % 5 != 0) {
                    var minutes = calendar[Calendar.MINUTE]
                    val remder = minutes % 5
                    minutes = if (remder < 3) {
                        minutes - remder
                    } else {
                        minutes - remder + 5
                    }
                    calendar[Calendar.MINUTE] = minutes
                    selectedTime = calendar.timeInMillis
                }
            } else {
                selectedTime = timeStart
            }
            // The listener is called on every in-range or right-clamped move, even when the
            // rounded time has not changed.
            if (onTimeChangedListener != null) onTimeChangedListener!!.onTimeChanged(selectedTime)
            tvTime.text = DateUtils.createFrom(selectedTime).regionalFormat(context, App.PHONE_TIME_FORMAT)
            tvTime.x = globalSliderPosition - tvTime.width + (sliderWidth + sliderSelectorWidth) / 2
        }

        private fun obtainValues() {
            width = measuredWidth.toFloat()
            _height = measuredHeight
            val startEndDiff = timeEnd - timeStart
            // Splits the range into whole hours and leftover minutes and drops the seconds. For
            // example, 4 h 15 min 30 s gives hours 4 and minutes 15.
            hours = (startEndDiff / (60 * 60 * 1000)).toInt()
            minutes = ((startEndDiff - hours * 60 * 60 * 1000) / (60 * 1000)).toInt()
            scaleStepsCount = (hours * 60 + minutes) / 15
            sliderOffset = width / 20
            // A 255-minute range gives 51 five-minute points. At a width of 510 px each step is 10
            // px, or 2 px per minute, so a 120-minute session is 240 px wide.
            scalePointsCount = (hours * 60 + minutes) / 5
            scaleStep = width / scalePointsCount
            sliderWidth = scaleStep / 5 * sessionLength.toFloat()
            sliderSelectorWidth = DimensionUtils.dpToPx(context, 8)
            // If the slider plus both end triangles would be wider than the view, the slider takes
            // the full width.
            if (sliderWidth + sliderSelectorWidth * 2 > width) sliderWidth = width
            screenWidth = context.resources.displayMetrics.widthPixels
        }

    }
}
