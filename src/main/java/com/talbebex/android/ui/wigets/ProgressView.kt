/*
 * Provides a frame that inflates its progress layout into itself and blocks touches on the views
 * behind it while it is shown.
 */
package com.talbebex.android.ui.wigets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.talbebex.android.R

class ProgressView : FrameLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }


    fun init() {
        // Passing this as the root attaches the inflated layout directly to the frame.
        LayoutInflater.from(context).inflate(R.layout.progress_view, this)
        // Consume all touches so views underneath cannot be interacted with
        setOnTouchListener { _, _ -> true }
    }
}
