/*
 * A two-entry header for Terms and Cancellation policy. select colors the chosen entry pink and
 * the other entry with the default foreground color. Both child views are looked up from this
 * layout on first access.
 */
package com.talbebex.android.ui.screens.courses.booking.cancellation

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talbebex.android.R
import com.talbebex.android.ui.wigets.fonts.RobotoTextView

class CourseCancellationPolicyHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

  val vTerms: RobotoTextView by lazy { findViewById<RobotoTextView>(R.id.course_booking_cancellation_policy_header_btn_terms) }
  val vCancellationPolicy: RobotoTextView by lazy { findViewById<RobotoTextView>(R.id.course_booking_cancellation_policy_header_btn_cancellation_policy) }

  /**
   * Compares with ==, which for views not overriding equals means the same instance. Any other
   * TextView matches neither branch and leaves both colors unchanged.
   */
  fun select(view: TextView) {
    when (view) {
      vTerms -> {
        activate(vTerms, true)
        activate(vCancellationPolicy, false)
      }

      vCancellationPolicy -> {
        activate(vTerms, false)
        activate(vCancellationPolicy, true)
      }
    }
  }

  /**
   * Sets the text color from resources through the view's own context.
   */
  private fun activate(textView: TextView, isActivate: Boolean) {
    if (isActivate) {
      textView.setTextColor(ContextCompat.getColor(textView.context, R.color.GCUIPink))
    } else {
      textView.setTextColor(ContextCompat.getColor(textView.context, R.color.GCUIForeGroundDefault))
    }
  }
}
