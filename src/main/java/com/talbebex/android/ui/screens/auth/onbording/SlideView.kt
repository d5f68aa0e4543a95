/*
 * Lays out one onboarding slide: an image and two text views, filled by setup from an image
 * resource id and two strings. The children are looked up lazily on first access, so setup only
 * works once inflation has added them.
 */
package com.talbebex.android.ui.screens.auth.onbording

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.talbebex.android.R
import com.talbebex.android.ui.wigets.TopCropImageView
import com.talbebex.android.ui.wigets.fonts.RobotoTextView

class SlideView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    val slide: TopCropImageView by lazy { findViewById(R.id.login_slide_image) }
    val headerTextView: RobotoTextView by lazy {
        findViewById(R.id.main_login_fragment_tv_header)
    }
    val bodyTextView: RobotoTextView by lazy {
        findViewById(R.id.main_login_fragment_tv_body)
    }

    fun setup(image: Int, header: String, body: String) {
        slide.setImageResource(image)
        headerTextView.text = header
        bodyTextView.text = body
    }
}
