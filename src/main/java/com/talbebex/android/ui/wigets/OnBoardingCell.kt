/*
 * Provides a card view that inflates its own layout into itself and fills its title and message
 * text from the XML attributes cellTitle and cellMessage. The text views and the close button are
 * looked up once during construction and kept in the public fields. Callers use showClosable to
 * show or hide the close button and to receive an action value when it is clicked.
 */
package com.talbebex.android.ui.wigets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.talbebex.android.R
import com.talbebex.android.base.ext.visible

class OnBoardingCell : FrameLayout {

    lateinit var tvTitle: TextView
    lateinit var tvMessage: TextView
    lateinit var btnClose: View

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
        parseAttrs(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
        parseAttrs(attrs)
    }

    private fun init() {
        // The layout is inflated without attaching and then added explicitly, so the inflated root
        // becomes this frame's single child before the findViewById lookups run.
        this.addView(LayoutInflater.from(context).inflate(R.layout.onboardong_cell, this, false))
        tvTitle = findViewById(R.id.onboarding_cell_tv_title)
        tvMessage = findViewById(R.id.onboarding_cell_tv_message)
        btnClose = findViewById(R.id.onboarding_cell_btn_close)
        // Both texts start empty, so a cell built in code shows nothing until a caller assigns
        // text.
        tvTitle.text = ""
        tvMessage.text = ""
    }

    /**
     * If an attribute is absent, TypedArray.getString returns null and the matching text view is
     * left empty; the array is recycled even if reading throws.
     */
    private fun parseAttrs(attrs: AttributeSet) {
        val attrArray = context.theme.obtainStyledAttributes(attrs, R.styleable.OnBoardingCell, 0, 0)
        try {
            tvTitle.text = attrArray.getString(R.styleable.OnBoardingCell_cellTitle)
            tvMessage.text = attrArray.getString(R.styleable.OnBoardingCell_cellMessage)
        } finally {
            attrArray.recycle()
        }
    }

    /**
     * The click listener is set whether or not the button is shown, and clicking passes back the
     * given action, for example showClosable(true, 3) { ... } receives 3.
     */
    fun showClosable(show: Boolean, action: Int? = null, onClickListener: (Int?) -> Unit = {}) {
        btnClose.visible(show)
        btnClose.setOnClickListener { onClickListener(action) }
    }
}
