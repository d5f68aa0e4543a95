/*
 * A counter widget that inflates a layout with decrement and increment buttons around a count
 * label, and keeps the count only as the label's text. Clicks and the value setter both write that
 * text and then call updateButtonsState, which enables or disables each button against the bounds
 * and recolors it. Setting maxValue re-checks the buttons too. init must bind the views before it
 * attaches listeners or sets the starting count.
 */
package com.talbebex.android.ui.wigets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.talbebex.android.R
import com.talbebex.android.base.ext.getColorCompat

class BookingPlacePicker : FrameLayout {

    @BindView(R.id.booking_place_picker_decrement) lateinit var vDecrementBtn: TextView
    @BindView(R.id.booking_place_picker_increment) lateinit var vIncrementBtn: TextView
    @BindView(R.id.booking_place_picker_count) lateinit var vCount: TextView

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        init()
    }

    /**
     * Read back from the label text, so text that does not parse gives 0.
     */
    var value: Int
        get() = vCount.text.toString().toIntOrNull() ?: 0
        set(value) {
            vCount.text = value.toString()
            updateButtonsState()
        }

    /**
     * Null means no upper limit, and the increment button stays enabled.
     */
    var maxValue: Int? = null
        set(value) {
            field = value
            updateButtonsState()
        }

    private fun init() {
        setUpChildView()

        vIncrementBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                updatePlaceCount(1)
            }
        })

        vDecrementBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                updatePlaceCount(-1)
            }
        })

        // Starting at 1 leaves decrement disabled, because it needs a count above 1.
        vCount.text = "1"
        updateButtonsState()
    }

    private fun setUpChildView() {
        val view = LayoutInflater.from(context).inflate(R.layout.booking_place_picker, this, false)
        addView(view)
        // Binding fills the lateinit button and label fields that init uses next.
        ButterKnife.bind(this, view)
    }

    private fun updatePlaceCount(increment: Int) {
        // The count is not clamped here; bounds hold only because disabled buttons ignore clicks.
        val newCount = value + increment
        vCount.text = newCount.toString()
        updateButtonsState()
    }

    private fun updateButtonsState() {
        val currentValue = value
        vDecrementBtn.isEnabled = currentValue > 1
        // With maxValue 3 and count 3, 3 < 3 is false, so increment is disabled.
        vIncrementBtn.isEnabled = maxValue?.let { currentValue < it } ?: true

        // Runs after the enabled flags are set, because the color follows isEnabled.
        fun updateColor(view: TextView) {
            view.setTextColor(
                context.getColorCompat(if (view.isEnabled) R.color.black else R.color.GCUIPlaceholder)
            )
        }

        updateColor(vDecrementBtn)
        updateColor(vIncrementBtn)
    }
}
