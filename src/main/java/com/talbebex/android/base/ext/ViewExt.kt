/*
 * View helpers for visibility, text and editor-action listeners, the soft keyboard, press tinting
 * and short animations. Each function acts directly on the receiver view. animateAlphaVisibility
 * also stores its running animation and target in the view's tag, which replaces any tag set
 * elsewhere.
 */
package com.talbebex.android.base.ext

import android.content.Context
import android.graphics.PorterDuff
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import com.talbebex.android.R

fun View.visible(): Boolean {
    return this.visibility == View.VISIBLE
}

fun View.visible(isVisible: Boolean, visibilityType: Int = View.GONE) {
    // The hidden state uses visibilityType, so passing View.INVISIBLE keeps the view's layout
    // space.
    this.visibility = if (isVisible) View.VISIBLE else visibilityType
}

fun visible(view: View, isVisible: Boolean) = view.visible(isVisible)

fun EditText.addTextWatcher(onText: (text: Editable) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        // Only the after-change callback forwards the text; the other two do nothing.
        override fun afterTextChanged(s: Editable?) {
            onText(s!!)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    })
}

fun EditText.setOnEnterKeyListener(unEnterClicked: () -> Boolean, imeiAction: Int = EditorInfo.IME_ACTION_DONE) {
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == imeiAction) {
            unEnterClicked.invoke()
        } else {
            false
        }
    }
}

fun EditText.setOnEnterKeyListener(unEnterClicked: () -> Boolean) {
    setOnEnterKeyListener(unEnterClicked, EditorInfo.IME_ACTION_DONE)
}

fun View.openKeyboard() {
    // Focus comes first so the soft input is shown for this view.
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.closeKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun View.setClickHighlight(color: Int = context.getColorCompat(R.color.GCUIPink)) {
    this.setOnTouchListener { imageView, motionEvent ->
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                (imageView as ImageView).drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                imageView.invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                (imageView as ImageView).drawable.clearColorFilter();
                imageView.invalidate()
            }
        }
        // Returning false leaves the event unconsumed, so normal click handling still runs.
        false
    }
}

fun View.animateAlphaVisibility(show: Boolean) {
    // The tag holds the running animation and the visibility it targets
    (getTag() as? Pair<*, *>)?.let {
        val animation = it.first as AlphaAnimation
        val isVisible = it.second as Boolean
        // A repeat call for the same target leaves the running fade alone; a reversal cancels it
        // first.
        if (isVisible == show) {
            return
        } else {
            animation.cancel()
        }
    }

    val animation = AlphaAnimation(if (show) 0f else 1f, if (show) 1f else 0f)
    // Showing fades in over 200 ms, while hiding drops to zero alpha at once; fillAfter keeps the
    // final alpha, and visibility is never changed.
    animation.duration = if (show) 200 else 0
    animation.fillAfter = true
    startAnimation(animation)

    setTag(Pair(animation, show))
}

fun View.withAnimation(enable: Boolean = true, block: () -> Unit) {
    val viewGroup = parent
    // With no ViewGroup parent, the block runs without a transition.
    if (viewGroup == null || viewGroup !is ViewGroup) {
        block()
        return
    }

    if (enable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        val animation = AutoTransition()
        animation.duration = 200
        // The transition begins before block so it records the starting layout and animates the
        // changes that block makes.
        TransitionManager.beginDelayedTransition(viewGroup, animation)
    }
    block()
}
